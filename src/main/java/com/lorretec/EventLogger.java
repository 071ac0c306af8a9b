/*
 * Each call carries a java.util.logging level; the second also carries a throwable.
 */
package com.lorretec;

import java.util.logging.Level;

/**
 * Receives EventBus log lines.
 */
public interface EventLogger {
    void log(Level level, String msg);

    void logWithThrowable(Level level, String msg, Throwable thr);
}
