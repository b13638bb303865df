/*
 * Formats epoch milliseconds with a SimpleDateFormat the caller supplies, so the pattern and time
 * zone come from that format.
 */
package com.pritalia.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *         Date helpers
 */
public class DateUtils {

  /**
   * Formats a time in milliseconds with the given format.
   */
  public static String getReadableTime(long timeMillis, SimpleDateFormat format) {
    return format.format(new Date(timeMillis));
  }
}
