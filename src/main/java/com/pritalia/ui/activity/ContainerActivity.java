/*
 * Exposes a static flag, read through UBSharedPreferencesHelper, that code outside the activity
 * can check without an instance.
 */
package com.pritalia.ui.activity;

import android.app.Activity;

import com.pritalia.helper.UBSharedPreferencesHelper;

/**
 *         Launcher activity of the app
 */
public class ContainerActivity extends Activity {

  /**
   * Preference key that turns Polestar debug on, which makes the Logger write its file.
   */
  public static final String POLESTAR_DEBUG = "polestar_debug";

  /**
   * Whether Polestar debug is on; off unless the preference says otherwise.
   */
  public static boolean hasPolestarDebug() {
    // Only reads the stored value; LoggerTest turns it on with
    // UBSharedPreferencesHelper.putBoolean under the same key.
    return UBSharedPreferencesHelper.getBoolean(POLESTAR_DEBUG, false);
  }
}
