/*
 * Wraps String.join: a null delimiter or list throws, and null elements appear as the text null.
 */
package com.pritalia.ui.utils;

import java.util.List;

/**
 *         String helpers
 */
public class StringUtils {

  /**
   * Joins the parts with the delimiter between each two.
   */
  public static String join(String delimiter, List<String> parts) {
    return String.join(delimiter, parts);
  }
}
