package com.lorretec;

/**
 * Position in a stream; -1 where it is not known.
 */
public interface Location {
    int getLineNumber();

    int getColumnNumber();
}
