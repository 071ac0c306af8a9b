/*
 * WebSocket server shared as a single lazily created instance on port 8888. It keeps the set of
 * open channels current through the open and close callbacks, and broadcast sends one text message
 * to each of them. Errors are only logged.
 */
package com.lorretec;

import android.util.Log;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class DebugWebSocketServer extends BaseWebSocketServer {
    public static DebugWebSocketServer instance;
    public final Set<Channel> clients;

    public DebugWebSocketServer(InetSocketAddress address) {
        super(address);
        // A synchronized set guards add and remove, but iteration still needs the explicit lock
        // taken in broadcast.
        this.clients = Collections.synchronizedSet(new HashSet<>());
    }

    /**
     * Synchronized so that concurrent first calls create only one server; the instance is bound to
     * port 8888 on all interfaces and is not started here.
     */
    public static synchronized DebugWebSocketServer getInstance() {
        if (instance == null) {
            instance = new DebugWebSocketServer(new InetSocketAddress(8888));
        }
        return instance;
    }

    @Override
    public final void onError(Exception ex) {
        Log.e("WebSocketServer", "Error occurred", ex);
    }

    @Override
    public final void onChannelOpened(Channel channel) {
        this.clients.add(channel);
    }

    @Override
    public final void onChannelClosed(Channel channel) {
        this.clients.remove(channel);
    }

    public final void broadcast(String data) {
        Log.d("WebSocketServer", "Sending: " + data);
        // Holding the set's lock stops channels being added or removed during the loop, which
        // would otherwise throw ConcurrentModificationException.
        synchronized (this.clients) {
            for (Channel client : this.clients) {
                ((WebSocketConnection) client).send(data);
            }
        }
    }

    @Override
    public Buffer createDraft() {
        return new Buffer();
    }
}
