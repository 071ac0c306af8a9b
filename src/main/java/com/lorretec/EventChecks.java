package com.lorretec;

public final class EventChecks {
    /**
     * The base event has no text to check, so either check fails.
     */
    public static void throwUnsupported(Object event) {
        // A null event throws NullPointerException from getClass instead.
        throw new UnsupportedOperationException("Not supported by " + event.getClass().getName());
    }
}
