/*
 * Keeps the running application in a static field once it is created, so code with no Context can
 * reach it through Companion.getInstance; before onCreate runs, that call gives null.
 */
package com;

import android.app.Application;

/**
 *         The application, kept on creation so that static helpers can reach it
 */
public class URApplication extends Application {

  private static URApplication sInstance;

  @Override
  public void onCreate() {
    super.onCreate();
    sInstance = this;
  }

  /**
   *         Gives the running application, as URApplication.Companion.getInstance()
   */
  public static final class Companion {

    private Companion() {
    }

    public static URApplication getInstance() {
      return sInstance;
    }
  }
}
