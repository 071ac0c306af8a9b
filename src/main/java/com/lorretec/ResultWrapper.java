package com.lorretec;

/**
 * The parsed body of a response, or what failed.
 */
public final class ResultWrapper {
    /**
     * Left null when parsing throws; exception is set instead.
     */
    public Object body;
    public Throwable exception;
}
