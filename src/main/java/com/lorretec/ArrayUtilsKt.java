/*
 * Static array helpers written as Kotlin-style extension functions: the array being acted on is
 * the parameter named $this$..., and each is checked non-null through Preconditions before use.
 * They copy ranges with System.arraycopy or Arrays.copyOfRange, wrap or copy arrays as lists, join
 * elements into a comma-separated string and pick a lone element. The range methods take a start
 * index that is included and an end index that is excluded.
 */
package com.lorretec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ArrayUtilsKt extends RangeCheckBase {

    /**
     * Parameter order here is source, destinationOffset, startIndex, destination, endIndex, unlike
     * the Object[] overload; endIndex - startIndex elements are copied, e.g. 2 and 5 copy
     * source[2..4]. A negative count makes System.arraycopy throw IndexOutOfBoundsException.
     */
    public static final void copyInto(byte[] $this$copyInto, int destinationOffset, int startIndex, byte[] destination, int endIndex) {
        Preconditions.checkNotNullParameter($this$copyInto, "<this>");
        Preconditions.checkNotNullParameter(destination, "destination");
        System.arraycopy($this$copyInto, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static final List asList(Object[] $this$asList) {
        Preconditions.checkNotNullParameter($this$asList, "<this>");
        // Arrays.asList returns a fixed-size view backed by the array, so writes through the list
        // change the array, and add or remove throw UnsupportedOperationException.
        List list = Arrays.asList($this$asList);
        Preconditions.checkNotNullExpression(list, "asList(this)");
        return list;
    }

    public static final void copyInto(Object[] $this$copyInto, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        Preconditions.checkNotNullParameter($this$copyInto, "<this>");
        Preconditions.checkNotNullParameter(destination, "destination");
        System.arraycopy($this$copyInto, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    // Bits of mask select defaults: 2 = destinationOffset, 4 = startIndex, 8 = endIndex.
    public static void copyInto$default(Object[] $this$copyInto, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        // With mask 12 the whole source is copied, from 0 to its length; with mask 2 the copy
        // lands at destination index 0.
        copyInto($this$copyInto, (mask & 2) != 0 ? 0 : destinationOffset, destination,
                (mask & 4) != 0 ? 0 : startIndex, (mask & 8) != 0 ? $this$copyInto.length : endIndex);
    }

    public static final byte[] copyOfRange(int fromIndex, int toIndex, byte[] $this$copyOfRange) {
        Preconditions.checkNotNullParameter($this$copyOfRange, "<this>");
        // toIndex is checked against the array length first; a fromIndex greater than toIndex
        // makes Arrays.copyOfRange throw IllegalArgumentException.
        RangeCheckBase.checkToIndex(toIndex, $this$copyOfRange.length);
        byte[] copyOfRange = Arrays.copyOfRange($this$copyOfRange, fromIndex, toIndex);
        Preconditions.checkNotNullExpression(copyOfRange, "copyOfRange(this, fromIndex, toIndex)");
        return copyOfRange;
    }

    public static String joinToString(Object[] $this$joinToString) throws IOException {
        StringBuilder builder = new StringBuilder();
        int count = 0;
        // The separator goes before every element except the first, so three elements get two
        // separators and an empty array gives an empty string.
        for (Object element : $this$joinToString) {
            count++;
            if (count > 1) {
                builder.append(", ");
            }
            JoinHelper.appendElement(builder, element, null);
        }
        String result = builder.toString();
        Preconditions.checkNotNullExpression(result, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
        return result;
    }

    public static final char single(char[] $this$single) {
        Preconditions.checkNotNullParameter($this$single, "<this>");
        // Exactly one element is required: an empty array throws NoSuchElementException and a
        // longer one throws IllegalArgumentException.
        if ($this$single.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        } else if ($this$single.length == 1) {
            return $this$single[0];
        } else {
            throw new IllegalArgumentException("Array has more than one element.");
        }
    }

    public static final List toList(Object[] $this$toList) {
        Preconditions.checkNotNullParameter($this$toList, "<this>");
        int length = $this$toList.length;
        // The result type depends on size: empty gives the shared EmptyList instance, one element
        // a SingletonList, and two or more a new ArrayList holding a copy that later changes to
        // the array do not reach.
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        if (length != 1) {
            return new ArrayList(new ArrayAsList($this$toList, false));
        }
        return SingletonList.listOf($this$toList[0]);
    }

    public static final Object[] copyOfRange(Object[] $this$copyOfRange, int fromIndex, int toIndex) {
        Preconditions.checkNotNullParameter($this$copyOfRange, "<this>");
        RangeCheckBase.checkToIndex(toIndex, $this$copyOfRange.length);
        Object[] copyOfRange = Arrays.copyOfRange($this$copyOfRange, fromIndex, toIndex);
        Preconditions.checkNotNullExpression(copyOfRange, "copyOfRange(this, fromIndex, toIndex)");
        return copyOfRange;
    }
}
