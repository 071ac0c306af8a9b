package com.lorretec;

/**
 * A displayer that measures and draws items.
 */
public interface Canvas {
}
