/*
 * Sends EventBus log calls to Android's Log under the tag "EventBus", turning java.util.logging
 * levels into Android priorities. A flag records whether android.util.Log can be loaded.
 */
package logging2;

import android.util.Log;

import org.greenrobot.eventbus.Logger;

import java.util.logging.Level;

public final class AndroidLogger implements Logger {
    public static final boolean hasAndroidLog;

    static {
        // The class is looked up by name, so a missing android.util.Log gives false instead of an
        // error.
        boolean found;
        try {
            Class.forName("android.util.Log");
            found = true;
        } catch (ClassNotFoundException e) {
            found = false;
        }
        hasAndroidLog = found;
    }

    @Override
    public final void log(Level level, String message, Throwable throwable) {
        // OFF has the largest intValue and would otherwise be logged at priority 6.
        if (level == Level.OFF) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append('\n');
        sb.append(Log.getStackTraceString(throwable));
        Log.println(toAndroidPriority(level), "EventBus", sb.toString());
    }

    @Override
    public final void log(Level level, String message) {
        if (level == Level.OFF) {
            return;
        }
        Log.println(toAndroidPriority(level), "EventBus", message);
    }

    /**
     * Thresholds on intValue: below 500 gives 2 (FINER 400), 500 to 799 gives 3 (FINE, CONFIG
     * 700), 800 to 899 gives 4 (INFO), 900 to 999 gives 5 (WARNING), and 1000 or above gives 6
     * (SEVERE).
     */
    public static int toAndroidPriority(Level jdkLevel) {
        int value = jdkLevel.intValue();
        if (value < 800) {
            if (value < 500) {
                return 2;
            }
            return 3;
        } else if (value < 900) {
            return 4;
        } else {
            if (value < 1000) {
                return 5;
            }
            return 6;
        }
    }
}
