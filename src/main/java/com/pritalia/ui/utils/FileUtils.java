/*
 * Holds one static helper that appends text to app-private files.
 */
package com.pritalia.ui.utils;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 *         File helpers
 */
public class FileUtils {

  /**
   * Appends the text to the named file in the app's files directory.
   */
  public static void writeTextToFile(Context context, String text, String fileName) {
    // MODE_APPEND creates the file when it is absent and writes after any existing bytes;
    // try-with-resources closes the stream even if the write fails.
    try (OutputStream out = context.openFileOutput(fileName, Context.MODE_APPEND)) {
      out.write(text.getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      // Failures only print a stack trace, so the caller gets no sign that nothing was written.
      e.printStackTrace();
    }
  }
}
