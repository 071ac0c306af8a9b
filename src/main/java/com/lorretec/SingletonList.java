/*
 * Two unrelated helpers: wrapping one element in an immutable list, and printing a throwable.
 */
package com.lorretec;

import java.util.Collections;
import java.util.List;

public final class SingletonList {
    /**
     * A read-only list of the one element.
     */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * A null throwable is ignored; otherwise its stack trace goes to standard error.
     */
    public static void handleThrowable(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
    }
}
