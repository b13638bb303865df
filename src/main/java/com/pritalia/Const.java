/*
 * Holds constants shared across the app; BuildType has PROD as its only value.
 */
package com.pritalia;

/**
 *         App-wide constants
 */
public class Const {

  public enum BuildType {
    PROD
  }
}
