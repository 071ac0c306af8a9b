/*
 * Static helper that writes debug-level lines; enabled is a shared switch that callers toggle.
 */
package com.lorretec;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Logger {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    public static void log(String tag, Object... args) {
        // Arguments are joined with single spaces, so log(tag, "a", 1) writes "a 1".
        Log.d(tag, TextUtils.join(" ", args));
    }
}
