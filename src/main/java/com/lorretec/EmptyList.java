package com.lorretec;

import java.util.Collections;
import java.util.List;

/**
 * One shared empty list; adding to it throws UnsupportedOperationException.
 */
public final class EmptyList {
    /**
     * The shared read-only empty list; it is RandomAccess and Serializable.
     */
    public static final List INSTANCE = Collections.emptyList();
}
