/*
 * Names four kinds of change: adding, removing, updating and moving.
 */
package com.lorretec;

public enum ChangeOperation {
  ADD,
  REMOVE,
  UPDATE,
  MOVE
}
