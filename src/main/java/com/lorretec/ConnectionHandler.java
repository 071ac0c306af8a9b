/*
 * Abstract callback set for a network channel: subclasses handle lifecycle, packet, status, error,
 * timeout and close events, and supply addresses and new pool items. It also keeps a bounded reuse
 * pool of PoolItem objects. obtainItem takes an item from the queue or creates a new one, and
 * recycleItem puts it back while fewer than 20 are held.
 */
package com.lorretec;

import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.Queue;

public abstract class ConnectionHandler {
    public Object pool;

    public ConnectionHandler(int support) {
        super();
        // Support values 1 and 2 both leave pool null, so obtainItem and recycleItem work only
        // when some other value has built the 20-slot queue.
        if (support == 1) {
            pool = null;
            return;
        } else if (support == 2) {
            return;
        }
        pool = new ArrayDeque(20);
    }

    public abstract InetSocketAddress getAddress(Channel channel);

    public abstract void onError(Channel channel, Exception exception);

    public abstract void onPacket(Channel channel, Packet packet);

    public abstract void onReady();

    public abstract void onStart();

    public abstract void onStatus(Channel channel, int status);

    public abstract void onStop();

    public abstract void onTimeout();

    public abstract void onChannelClosed(Channel channel);

    public abstract PoolItem createItem();

    public final PoolItem obtainItem() {
        PoolItem item = (PoolItem) ((Queue) this.pool).poll();
        if (item == null) {
            return this.createItem();
        }
        return item;
    }

    public final void recycleItem(PoolItem instance) {
        if (((Queue) this.pool).size() < 20) {
            ((Queue) this.pool).offer(instance);
        }
    }

    public Buffer createBuffer() {
        return new Buffer();
    }
}
