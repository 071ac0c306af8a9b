package com.lorretec;

/**
 * An item that ConnectionHandler pools for reuse.
 */
public class PoolItem {
}
