/*
 * Checks the array helpers in ArrayUtilsKt using small literal arrays. The tests cover range
 * copying with its bounds and null checks, copying into a destination with masked default
 * arguments, single-element extraction, list conversion and comma-joined text. Each test calls a
 * helper and compares the result, or the thrown exception's type and message, with fixed
 * expectations. No state is shared between tests.
 */
package com.lorretec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public class ArrayUtilsKtTest {
    @Test
    public void copyOfRangeChecksTheEndBeforeCopying() {
        // The byte overload takes the indices first and the array last; indices 1 to 3 (end
        // exclusive) of {1,2,3} give {2,3}.
        assertArrayEquals(new byte[]{2, 3}, ArrayUtilsKt.copyOfRange(1, 3, new byte[]{1, 2, 3}));
        assertArrayEquals(new Object[]{"b"}, ArrayUtilsKt.copyOfRange(new Object[]{"a", "b"}, 1, 2));

        // An end index of 3 on a two-element array must fail before anything is copied, and the
        // message must name both numbers.
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class,
                () -> ArrayUtilsKt.copyOfRange(new Object[]{"a", "b"}, 0, 3));
        assertEquals("toIndex (3) is greater than size (2).", e.getMessage());
        // A null array fails the non-null parameter check, and the message names the receiver as
        // <this>.
        NullPointerException npe = assertThrows(NullPointerException.class, () -> ArrayUtilsKt.copyOfRange(0, 0, null));
        assertEquals("Parameter specified as non-null is null: <this>", npe.getMessage());
    }

    @Test
    public void copyIntoTakesTheMaskedDefaults() {
        byte[] bytes = new byte[4];
        // The result shows source elements 2 to 5 (exclusive), {3,4,5}, landing at destination
        // index 1, while index 0 stays zero.
        ArrayUtilsKt.copyInto(new byte[]{1, 2, 3, 4, 5, 6}, 1, 2, bytes, 5);
        assertArrayEquals(new byte[]{0, 3, 4, 5}, bytes);

        Object[] source = {"a", "b", "c"};
        Object[] destination = new Object[4];
        // The last argument is a bit mask saying which optional arguments take their defaults.
        // With 14 the three int arguments are ignored and the whole source goes to index 0.
        ArrayUtilsKt.copyInto$default(source, destination, 3, 2, 1, 14);
        assertArrayEquals(new Object[]{"a", "b", "c", null}, destination);
        // With mask 0 every argument is used: source element 2, "c", goes to destination index 1
        // and overwrites the "b" left by the previous copy.
        ArrayUtilsKt.copyInto$default(source, destination, 1, 2, 3, 0);
        assertArrayEquals(new Object[]{"a", "c", "c", null}, destination);
    }

    @Test
    public void singleNeedsExactlyOneElement() {
        assertEquals('x', ArrayUtilsKt.single(new char[]{'x'}));
        // An empty array and a two-element array fail with different exception types and messages.
        assertEquals("Array is empty.", assertThrows(NoSuchElementException.class, () -> ArrayUtilsKt.single(new char[0])).getMessage());
        assertEquals("Array has more than one element.",
                assertThrows(IllegalArgumentException.class, () -> ArrayUtilsKt.single(new char[]{'x', 'y'})).getMessage());
    }

    @Test
    public void toListGivesSharedEmptySingletonOrMutableCopy() {
        // Two calls on empty arrays return the very same list object, which is empty and rejects
        // index 0.
        assertSame(ArrayUtilsKt.toList(new Object[0]), ArrayUtilsKt.toList(new Object[0]));
        assertEquals(0, ArrayUtilsKt.toList(new Object[0]).size());
        assertThrows(IndexOutOfBoundsException.class, () -> ArrayUtilsKt.toList(new Object[0]).get(0));

        List one = ArrayUtilsKt.toList(new Object[]{"a"});
        assertEquals(Arrays.asList("a"), one);
        // The one-element result is fixed-size, so adding throws.
        assertThrows(UnsupportedOperationException.class, () -> one.add("b"));

        Object[] array = {"a", "b"};
        List many = ArrayUtilsKt.toList(array);
        // The array changes after the call, yet the list keeps "a" and still grows, so toList
        // copied into an ArrayList. asList, by contrast, shows the change.
        array[0] = "z";
        many.add("c");
        assertEquals(ArrayList.class, many.getClass());
        assertEquals(Arrays.asList("a", "b", "c"), many);
        assertEquals(Arrays.asList("z", "b"), ArrayUtilsKt.asList(array));
    }

    @Test
    public void joinToStringSeparatesWithComma() throws Exception {
        assertEquals("", ArrayUtilsKt.joinToString(new Object[0]));
        // Each element, including a char, a StringBuilder and null, is turned into text and joined
        // with a comma and a space; an empty array gives an empty string.
        assertEquals("1, x, y, null", ArrayUtilsKt.joinToString(new Object[]{1, 'x', new StringBuilder("y"), null}));
    }
}
