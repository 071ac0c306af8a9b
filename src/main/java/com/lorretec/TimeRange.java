package com.lorretec;

/**
 * Holds only the play time; it starts at 0.
 */
public final class TimeRange {
    /**
     * The current play time.
     */
    public long time;
}
