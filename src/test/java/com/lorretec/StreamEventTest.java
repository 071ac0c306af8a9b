/*
 * Checks StreamEvent's kind-based type tests, its location, and its toString through an anonymous
 * subclass. The subclass's writeTo writes fixed text, or throws IOException when given null text.
 * toString renders the event through writeTo, and a failure there shows up in the text instead of
 * propagating.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.IOException;
import java.io.StringWriter;

public class StreamEventTest {
    private static StreamEvent event(int kind, String text) {
        return new StreamEvent(kind) {
            @Override
            public void writeTo(StringWriter sw) throws IOException {
                if (text == null) {
                    throw new IOException("closed");
                }
                sw.write(text);
            }
        };
    }

    @Test
    public void kindPicksTheTypeTest() {
        // Kind 1 is a start element, 2 an end element, 4 characters and 8 end document. For kind
        // 1, each other predicate must be false.
        StreamEvent start = event(1, "<a>");
        assertTrue(start.isStartElement());
        assertFalse(start.isEndElement() || start.isCharacters() || start.isEndDocument());
        assertTrue(event(2, "").isEndElement());
        assertTrue(event(4, "").isCharacters());
        assertTrue(event(8, "").isEndDocument());
        // The event serves as its own location, with a line number of -1.
        assertSame(start, start.getLocation());
        assertEquals(-1, start.getLocation().getLineNumber());
        assertEquals("<a>", start.toString());
    }

    @Test
    public void writeFailureShowsInToString() {
        // The IOException comes back wrapped in a StreamException, and the whole chain appears
        // inside [ERROR: ...].
        assertEquals("[ERROR: com.lorretec.StreamException: java.io.IOException: closed]", event(1, null).toString());
    }

    @Test
    public void textChecksAreNotSupported() {
        StreamEvent event = event(4, "x");
        // Both text checks are unsupported; the first message contains the concrete class name,
        // which for this anonymous subclass includes StreamEventTest.
        assertTrue(assertThrows(UnsupportedOperationException.class, event::checkElementText).getMessage().contains("StreamEventTest"));
        assertThrows(UnsupportedOperationException.class, event::checkTextContent);
    }
}
