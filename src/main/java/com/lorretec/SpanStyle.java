package com.lorretec;

/**
 * Holds only the display duration; it starts at 0.
 */
public final class SpanStyle {
    /**
     * How long an item stays on screen.
     */
    public long duration;
}
