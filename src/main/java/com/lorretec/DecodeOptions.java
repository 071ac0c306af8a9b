package com.lorretec;

/**
 * Options passed through to a decoder; none is read yet.
 */
public final class DecodeOptions {
}
