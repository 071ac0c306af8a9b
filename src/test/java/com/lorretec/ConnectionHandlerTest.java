/*
 * Checks ConnectionHandler's item pool through a minimal subclass whose callbacks do nothing and
 * whose createItem makes plain PoolItems. The constructor's int decides whether a pool exists.
 * With 0, items are recycled and reused; with 1, obtaining an item fails on the missing pool.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.Queue;

public class ConnectionHandlerTest {
    /**
     * Every callback is stubbed out, so only the pooling in the base class runs.
     */
    static class Handler extends ConnectionHandler {
        Handler(int support) {
            super(support);
        }

        @Override
        public PoolItem createItem() {
            return new PoolItem();
        }

        @Override
        public InetSocketAddress getAddress(Channel channel) {
            return null;
        }

        @Override
        public void onError(Channel channel, Exception exception) {
        }

        @Override
        public void onPacket(Channel channel, Packet packet) {
        }

        @Override
        public void onReady() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStatus(Channel channel, int status) {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onTimeout() {
        }

        @Override
        public void onChannelClosed(Channel channel) {
        }
    }

    @Test
    public void poolRecyclesUpToTwentyItems() {
        Handler handler = new Handler(0);
        PoolItem item = handler.obtainItem();
        // A recycled item comes back from the next obtain; once the pool is empty, a new item is
        // created.
        handler.recycleItem(item);
        assertSame(item, handler.obtainItem());
        assertNotSame(item, handler.obtainItem());

        // Recycling 21 items leaves 20 in the pool, so items beyond twenty are dropped.
        for (int i = 0; i < 21; i++) {
            handler.recycleItem(new PoolItem());
        }
        assertEquals(20, ((Queue) handler.pool).size());
    }

    @Test
    public void modeOneHasNoPool() {
        assertThrows(NullPointerException.class, () -> new Handler(1).obtainItem());
    }
}
