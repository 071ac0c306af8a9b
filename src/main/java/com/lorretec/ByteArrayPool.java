package com.lorretec;

import java.util.ArrayList;

/**
 * Byte arrays kept for reuse.
 */
public final class ByteArrayPool {
    public final ArrayList<byte[]> arrays = new ArrayList<>();

    /**
     * A pooled array at least size long, or a new one.
     */
    public synchronized byte[] get(int size) {
        // First fit: the array returned may be longer than size, so callers must track how much
        // they use.
        for (int i = 0; i < this.arrays.size(); i++) {
            if (this.arrays.get(i).length >= size) {
                return this.arrays.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        this.arrays.add(array);
    }
}
