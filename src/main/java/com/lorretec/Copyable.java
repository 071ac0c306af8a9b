/*
 * Marker interface; it declares no methods.
 */
package com.lorretec;

public interface Copyable {
}
