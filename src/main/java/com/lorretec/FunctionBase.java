package com.lorretec;

/**
 * Base of function objects; keeps the number of arguments the function takes.
 */
public abstract class FunctionBase {
    /**
     * Fixed at construction; a function's arity never changes afterwards.
     */
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }
}
