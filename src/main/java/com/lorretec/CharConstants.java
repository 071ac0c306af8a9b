package com.lorretec;

public final class CharConstants {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
