/*
 * Empty abstract root for event types; it declares no members.
 */
package com.lorretec;

public abstract class BaseEvent {
}
