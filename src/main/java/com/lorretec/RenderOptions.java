package com.lorretec;

/**
 * Options of how an item is rendered.
 */
public final class RenderOptions {
}
