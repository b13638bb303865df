/*
 * Passes identity and language to the New Relic agent: connectUser sets its user id from the
 * customer's id, and updateSdksLanguage records the language as a session attribute under the key
 * language.
 */
package com.pritalia.helper;

import android.content.Context;

import com.newrelic.agent.android.NewRelic;
import com.pritalia.datas.bean.User;

/**
 *         Hands the user and the language to the SDKs the app carries
 */
public class SDKUtils {

  private static final String LANGUAGE_ATTRIBUTE = "language";

  private SDKUtils() {
  }

  /**
   * Identifies the connected customer to New Relic.
   */
  public static void connectUser(String accessToken, User customer, Context context) {
    // A null customer throws NullPointerException here.
    NewRelic.setUserId(customer.getId());
  }

  /**
   * Tags the New Relic session with the language now in use.
   */
  public static void updateSdksLanguage(String language) {
    NewRelic.setAttribute(LANGUAGE_ATTRIBUTE, language);
  }
}
