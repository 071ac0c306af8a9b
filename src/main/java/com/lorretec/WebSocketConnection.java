/*
 * Joins the library's server-side connection with Channel, so each connection
 * BaseWebSocketServer's factory creates can be handed to its subclass as a Channel.
 */
package com.lorretec;

import org.java_websocket.WebSocketImpl;
import org.java_websocket.WebSocketListener;
import org.java_websocket.drafts.Draft;

import java.util.List;

/**
 * A server-side connection to one client.
 */
public class WebSocketConnection extends WebSocketImpl implements Channel {
    public WebSocketConnection(WebSocketListener listener, List<Draft> drafts) {
        super(listener, drafts);
    }
}
