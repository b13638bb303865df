/*
 * Wraps android.util.Log behind per-class instances whose tag is a fixed prefix plus the class's
 * simple name. Each level method checks one static level that all instances share, and passes only
 * when that level's code is at or below the method's own code. The papertrail methods always write
 * a debug line. When ContainerActivity reports that debug is enabled, they also append a
 * timestamped line to a local file and send the message through the slf4j logger.
 */
package com.pritalia.helper;

import android.content.Context;
import android.util.Log;

import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.slf4j.LoggerFactory;

/**
 *         Helper for logging
 */
public class Logger {

  private static final String           TAG_PREFIX = "unibailv3-";
  private static       org.slf4j.Logger mLogger;

  private String mTag = null;

  /**
   * At DEBUG (1), verbose output (0) is dropped, while debug, info, warning and error (1 to 4) pass.
   */
  private static LogLevel logLevel = LogLevel.DEBUG;

  private Logger(Class clazz, String tag) {
    mLogger = LoggerFactory.getLogger(clazz);
    mTag = tag;
  }

  public void d(String pMessage) {
    if (logLevel.getCode() <= LogLevel.DEBUG.getCode()) {
      Log.d(mTag, pMessage);
    }
  }

  public void d(String pMessage, Throwable pThrowable) {
    if (logLevel.getCode() <= LogLevel.DEBUG.getCode()) {
      Log.d(mTag, pMessage, pThrowable);
    }
  }

  public void i(String pMessage, Throwable pThrowable) {
    if (logLevel.getCode() <= LogLevel.INFO.getCode()) {
      Log.i(mTag, pMessage, pThrowable);
    }
  }

  public void i(String pMessage) {
    if (logLevel.getCode() <= LogLevel.INFO.getCode()) {
      Log.i(mTag, pMessage);
    }
  }

  public void e(String pMessage, Throwable pThrowable) {
    if (logLevel.getCode() <= LogLevel.ERROR.getCode()) {
      Log.e(mTag, pMessage, pThrowable);
    }
  }

  public void e(String pMessage) {
    if (logLevel.getCode() <= LogLevel.ERROR.getCode()) {
      Log.e(mTag, pMessage);
    }
  }

  public void v(String pMessage, Throwable pThrowable) {
    if (logLevel.getCode() <= LogLevel.VERBOSE.getCode()) {
      Log.v(mTag, pMessage, pThrowable);
    }
  }

  public void v(String pMessage) {
    if (logLevel.getCode() <= LogLevel.VERBOSE.getCode()) {
      Log.v(mTag, pMessage);
    }
  }

  public void w(String pMessage, Throwable pThrowable) {
    if (logLevel.getCode() <= LogLevel.WARNING.getCode()) {
      Log.w(mTag, pMessage, pThrowable);
    }
  }

  public void w(String pMessage) {
    if (logLevel.getCode() <= LogLevel.WARNING.getCode()) {
      Log.w(mTag, pMessage);
    }
  }

  public static Logger getLogger(Class clazz) {
    return new Logger(clazz, TAG_PREFIX + clazz.getSimpleName());
  }

  /**
   * Logs to file and Papertrail only when Polestar debug is enabled
   *
   * @param pText Text to paperTrail
   * @param code  Code specifying where the papertrail happened
   */
  public void papertrail(Context context, String pText, String code) {
    // Unlike d(), this line is written without checking the shared level.
    Log.d(mTag, "Papertrail - " + pText);
    if (ContainerActivity.hasPolestarDebug()) {
      logToFile(context, pText, code);
      // The remote line joins the app name string resource, a fixed version label, the code and
      // the text, separated by spaces.
      String remoteMessage = context.getString(R.string.pritalia_app_name) + " 5.81.3 " + code + " " + pText;
      mLogger.debug(remoteMessage);
    }
  }

  public void papertrail(Context context, String pText) {
    // An empty code produces a file line shaped like "[dd/MM HH:mm:ss / ] text".
    papertrail(context, pText, "");
  }

  private void logToFile(Context context, String pText, String code) {
    // File logging is also gated on the string form of the PROD build type differing from
    // "release".
    if (!"release".equals(Const.BuildType.PROD.toString())) {
      // The file name is built from the app scheme string resource, so each scheme writes to its
      // own log file.
      String logFile = "logfile_" + context.getString(R.string.app_scheme) + ".txt";

      // The pattern has no year, so each line reads as "[dd/MM HH:mm:ss / code] text".
      SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm:ss", Locale.getDefault());
      String dateText = DateUtils.getReadableTime(System.currentTimeMillis(), sdf);

      FileUtils.writeTextToFile(context, "[" + dateText + " / " + code + "] " + pText + "\n", logFile);
    }
  }

  private enum LogLevel {
    /**
     * Codes rise with severity, and every level filter above depends on this order.
     */
    VERBOSE(0), DEBUG(1), INFO(2), WARNING(3), ERROR(4);

    private int code;

    LogLevel(int pCode) {
      this.code = pCode;
    }

    public int getCode() {
      return code;
    }
  }
}
