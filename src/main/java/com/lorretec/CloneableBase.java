/*
 * Abstract base that makes its subclasses both Copyable and Java Cloneable.
 */
package com.lorretec;

public abstract class CloneableBase implements Copyable, Cloneable {
    public CloneableBase() {
    }
}
