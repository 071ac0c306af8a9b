/*
 * Starts the shared DebugWebSocketServer instance and connects real java-websocket clients to it
 * on localhost port 8888. The test checks that broadcast reaches every connected client and only
 * those. Delivery happens on other threads, so each step is followed by waitFor polling a
 * condition. The server is stopped in finally so the port is freed even when an assertion fails.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DebugWebSocketServerTest {
    static final class Client extends WebSocketClient {
        /**
         * Messages arrive on the client's own thread, so a copy-on-write list lets the test thread
         * read them.
         */
        final List<String> received = new CopyOnWriteArrayList<>();

        Client() throws Exception {
            super(new URI("ws://localhost:8888"));
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            received.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms for at most 500 rounds (about five seconds), then checks the condition
        // once more so that a timeout fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void broadcastReachesEveryConnectedClient() throws Exception {
        DebugWebSocketServer server = DebugWebSocketServer.getInstance();
        // Address reuse lets the port be bound again soon after an earlier run closed it.
        server.setReuseAddr(true);
        server.start();
        try {
            Client first = new Client();
            Client second = new Client();
            assertTrue(first.connectBlocking() && second.connectBlocking());
            // The server registers clients on its own thread, so the count is awaited rather than
            // checked at once.
            waitFor(() -> server.clients.size() == 2);

            server.broadcast("one");
            waitFor(() -> first.received.size() == 1 && second.received.size() == 1);

            first.closeBlocking();
            // The first client must be gone from the server's clients before the next broadcast,
            // so it receives only "one".
            waitFor(() -> server.clients.size() == 1);
            server.broadcast("two");
            waitFor(() -> second.received.size() == 2);
            assertEquals(List.of("one"), first.received);
            assertEquals(List.of("one", "two"), second.received);
            second.closeBlocking();
        } finally {
            server.stop(1000);
        }
    }
}
