/*
 * Runs Logger against Robolectric's ShadowLog and the app's files directory. The first test checks
 * that a logger for this class writes debug and error messages but drops verbose ones. The second
 * checks that papertrail only writes to the log while polestar_debug is off. Once that flag is on,
 * each call also appends one timestamped line to logfile_pritalia.txt and sends an slf4j message.
 */
package com.pritalia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.pritalia.ui.activity.ContainerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

  /**
   * The tests look up log entries by this tag, which they expect Logger to use for LoggerTest.
   */
  private static final String TAG = "unibailv3-LoggerTest";

  private final Context mContext = RuntimeEnvironment.getApplication();
  private final Logger  mLogger  = Logger.getLogger(LoggerTest.class);
  private final File    mLogFile = new File(mContext.getFilesDir(), "logfile_pritalia.txt");

  @Test
  public void debugLevelDropsVerboseOnly() {
    mLogger.v("verbose");
    mLogger.d("debug");
    mLogger.e("error");
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(TAG);
    // Verbose is dropped, so only the debug and error entries arrive, in call order.
    assertEquals(2, logs.size());
    assertEquals(Log.DEBUG, logs.get(0).type);
    assertEquals("debug", logs.get(0).msg);
    assertEquals(Log.ERROR, logs.get(1).type);
  }

  @Test
  public void papertrailWritesFileOnlyWithPolestarDebug() throws Exception {
    mLogger.papertrail(mContext, "off");
    assertEquals("Papertrail - off", ShadowLog.getLogsForTag(TAG).get(0).msg);
    // With the preference unset, hasPolestarDebug is false and papertrail writes no file.
    assertFalse(mLogFile.exists());

    UBSharedPreferencesHelper.putBoolean(ContainerActivity.POLESTAR_DEBUG, true);
    // slf4j output goes through the class of the newest Logger, under slf4j-android's short tag
    Logger logger = Logger.getLogger(LoggerTest.class);
    // Makes debug messages loggable for that short tag, which the final assertion reads.
    ShadowLog.setLoggable("c*.p*.h*.LoggerTest", Log.DEBUG);
    logger.papertrail(mContext, "first", "C1");
    logger.papertrail(mContext, "second");
    List<String> lines = Files.readAllLines(mLogFile.toPath());
    assertEquals(2, lines.size());
    // Each line is a bracketed date and time, a slash and the extra argument, then the message.
    // With no extra argument the slot after the slash stays empty, as the next line shows.
    assertTrue(lines.get(0), lines.get(0).matches("\\[\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d / C1] first"));
    assertTrue(lines.get(1), lines.get(1).matches("\\[\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d / ] second"));
    // The slf4j message puts a fixed app label ahead of the extra argument and the message.
    assertEquals("Pritalia 5.81.3 C1 first", ShadowLog.getLogsForTag("c*.p*.h*.LoggerTest").get(0).msg);
  }
}
