/*
 * Maps java.util.logging levels to Android log priorities and writes every message under the tag
 * "EventBus", appending the stack trace when a throwable is given. Messages at Level.OFF are
 * dropped. A static initializer records whether the Android Log class can be loaded.
 */
package com.lorretec;

import android.util.Log;

import java.util.logging.Level;

public final class AndroidEventBusLogger implements EventLogger {
    public static final boolean isAndroidLogAvailable;

    @Override
    public void log(Level level, String msg) {
        // Level.OFF has the largest int value, so without this check it would be printed at ERROR
        // priority.
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", msg);
        }

    }

    @Override
    public void logWithThrowable(Level level, String msg, Throwable thr) {
        if (level != Level.OFF) {
            StringBuilder builder = new StringBuilder();
            builder.append(msg).append("\n").append(Log.getStackTraceString(thr));
            Log.println(toAndroidPriority(level), "EventBus", builder.toString());
        }
    }

    /**
     * Thresholds follow the standard level values: below 500 (FINER, FINEST) is VERBOSE, 500 to
     * 799 (FINE, CONFIG) is DEBUG, 800 (INFO) is INFO, 900 (WARNING) is WARN, and 1000 or more
     * (SEVERE) is ERROR.
     */
    public static int toAndroidPriority(Level level) {
        int value = level.intValue();
        if (value < 800) {
            return value < 500 ? Log.VERBOSE : Log.DEBUG;
        } else if (value < 900) {
            return Log.INFO;
        } else {
            return value < 1000 ? Log.WARN : Log.ERROR;
        }
    }

    static {
        // The flag is true only when android.util.Log loads without ClassNotFoundException.
        boolean available = false;
        try {
            Class.forName("android.util.Log");
            available = true;
        } catch (ClassNotFoundException e) {
            // not running on Android
        }
        isAndroidLogAvailable = available;

    }
}
