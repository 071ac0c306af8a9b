/*
 * Turns the java_websocket server into a Channel-based one. A custom factory makes each accepted
 * socket a WebSocketConnection that speaks only the draft createDraft() returns. Because that
 * class implements Channel, the open and close callbacks can cast each connection and forward it.
 * Errors go on without their connection, and text messages and server start need no action.
 */
package com.lorretec;

import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketAdapter;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

/**
 * WebSocket server whose connections are Channels speaking createDraft()'s draft; the subclass
 * hears of each one opened and closed.
 */
public abstract class BaseWebSocketServer extends WebSocketServer {
    public BaseWebSocketServer(InetSocketAddress address) {
        super(address);
        setWebSocketFactory(new DefaultWebSocketServerFactory() {
            @Override
            public WebSocketConnection createWebSocket(WebSocketAdapter adapter, List<Draft> drafts) {
                // createDraft() runs for each new connection, and the drafts list the library
                // passes in is replaced by that single draft.
                return new WebSocketConnection(adapter, Collections.singletonList(createDraft()));
            }
        });
    }

    public abstract Buffer createDraft();

    public abstract void onError(Exception ex);

    public abstract void onChannelOpened(Channel channel);

    public abstract void onChannelClosed(Channel channel);

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        // The cast holds because the factory above only builds WebSocketConnection objects, which
        // implement Channel.
        onChannelOpened((Channel) conn);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        onChannelClosed((Channel) conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        onError(ex);
    }

    @Override
    public void onStart() {
    }
}
