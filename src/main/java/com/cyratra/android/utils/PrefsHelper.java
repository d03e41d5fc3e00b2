/*
 * Reads and writes string preferences, mostly in one private app-wide file, and derives a
 * per-publisher API session that expires an hour after its stored timestamp. Keys are scoped to a
 * publisher by appending an underscore and the publisher name. With a null context every read
 * returns its default and every write does nothing.
 */
package com.cyratra.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

public final class PrefsHelper {

  public static final String lastCrashMsgKey = PrefsHelper.class.getSimpleName() + ".last_crash_detected_msg";
  public static final String lastCrashTraceKey = PrefsHelper.class.getSimpleName() + ".last_crash_detected_trace";

  public static String suffixKey(String key) {
    return "_" + key;
  }

  public static String getPref(@Nullable Context context, String key, String defaultValue) {
    if (context == null) {
      return defaultValue;
    }
    return context.getApplicationContext().getSharedPreferences("com.cyratra.android.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE)
        .getString(key, defaultValue);
  }

  /**
   * Unlike getPref, this reads the default preferences file and catches any exception, such as a
   * stored value that is not a string, logging it and returning the default.
   */
  public static String getDefaultPref(@Nullable Context context, String key, String defaultValue) {
    if (context == null) {
      return defaultValue;
    }
    try {
      SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
      return sharedPreferences.getString(key, defaultValue);
    } catch (Exception e) {
      AppUtils2.logErrorWithCause("h", e.getMessage(), e);
    }
    return defaultValue;
  }

  @Nullable
  public static String getApiSession(@Nullable Context context, String publisherName) {
    String apiSession = getPref(context, "com.cyratra.android.API_SESSION_SHARED_PREFS_KEY" + suffixKey(publisherName), "init");
    // With a null context the timestamp stays 0, so the hour check below expires the session and
    // "init" is returned.
    long apiSessionTimestamp = 0;
    if (context != null) {
      apiSessionTimestamp = context.getApplicationContext()
          .getSharedPreferences("com.cyratra.android.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE)
          .getLong("com.cyratra.android.API_SESSION_TIMESTAMP_SHARED_PREFS_KEY" + suffixKey(publisherName), 0);
    }
    // a stored session is only valid for one hour
    if (System.currentTimeMillis() > apiSessionTimestamp + 3600000L) {
      // For example, a session stamped at time T and read at T plus 3,600,001 ms falls back to
      // "init".
      apiSession = "init";
    }
    return apiSession;
  }

  public static void putPref(@Nullable Context context, String key, String value) {
    if (context == null) {
      return;
    }
    context.getApplicationContext().getSharedPreferences("com.cyratra.android.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE)
        .edit()
        .putString(key, value)
        .apply();
  }

}
