/*
 * Presents an array as a read-only Collection without copying it: size is the array length and
 * iteration walks the array in place, so later writes to the array are seen.
 */
package com.lorretec;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Read-only view of an array as a collection.
 */
public final class ArrayAsList extends AbstractCollection {
    public final Object[] values;
    public final boolean isVarargs;

    public ArrayAsList(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public int size() {
        return this.values.length;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(this.values).iterator();
    }
}
