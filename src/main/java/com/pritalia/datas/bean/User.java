/*
 * Holds only the customer id, which stays null unless deserialisation fills it.
 */
package com.pritalia.datas.bean;

/**
 *         The signed-in customer
 */
public class User {

  private String id;

  public String getId() {
    return id;
  }
}
