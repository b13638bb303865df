// Stand-in for the proxy client library (com.urw.proxyclient), which no registry serves.
package com.urw.proxyclient;

/**
 *         Client of the centre proxy; keeps the language for its requests
 */
public class ProxyClient {

  public static final ProxyClient INSTANCE = new ProxyClient();

  private String mLang;

  private ProxyClient() {
  }

  public void setLang(String lang) {
    mLang = lang;
  }
}
