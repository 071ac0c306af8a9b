package com.lorretec;

import org.java_websocket.drafts.Draft_6455;

/**
 * The protocol draft a connection speaks.
 */
public class Buffer extends Draft_6455 {
}
