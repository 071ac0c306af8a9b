package com.lorretec;

/**
 * What a connection receives.
 */
public interface Packet {
}
