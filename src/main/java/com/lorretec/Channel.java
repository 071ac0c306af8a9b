package com.lorretec;

/**
 * One client connection.
 */
public interface Channel {
}
