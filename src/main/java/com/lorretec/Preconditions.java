/*
 * Both checks return quietly for non-null values and throw NullPointerException otherwise; only
 * the message differs.
 */
package com.lorretec;

/**
 * Null checks that name what was null.
 */
public final class Preconditions {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * The expression text leads the message, e.g. "x.y must not be null".
     */
    public static void checkNotNullExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
