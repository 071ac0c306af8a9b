package com.lorretec;

/**
 * Function of no arguments.
 */
public interface Producer {
    Object invoke();
}
