package com.lorretec;

import java.io.IOException;

/**
 * Unchecked wrapper of an IOException from writing a stream event.
 */
public class StreamException extends RuntimeException {
    /**
     * Lets an IOException pass through code that cannot throw checked exceptions; getCause returns
     * it.
     */
    public StreamException(IOException cause) {
        super(cause);
    }
}
