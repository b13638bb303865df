// Stand-in for the proxy client library (com.urw.proxyclient), which no registry serves.
package com.urw.proxyclient.model.remote;

/**
 *         A language the centre offers, filled by Gson
 */
public class Language {

  private String  code;
  private boolean defaultLanguage;

  public String getCode() {
    return code;
  }

  public boolean getDefaultLanguage() {
    return defaultLanguage;
  }
}
