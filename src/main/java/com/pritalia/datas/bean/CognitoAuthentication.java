/*
 * Plain data holder that deserialisation such as Gson fills, as the tests do; the fields have no
 * setters, so every getter gives null until a parsed document sets it.
 */
package com.pritalia.datas.bean;

/**
 *         Result of a Cognito sign-in: the customer and its tokens
 */
public class CognitoAuthentication {

  private User   customer;
  private Tokens tokens;

  public User getCustomer() {
    return customer;
  }

  public Tokens getTokens() {
    return tokens;
  }

  /**
   *         The Cognito access and refresh tokens
   */
  public static class Tokens {

    /**
     * With a default Gson, as the tests use, the JSON keys must match these field names.
     */
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
      return accessToken;
    }

    public String getRefreshToken() {
      return refreshToken;
    }
  }
}
