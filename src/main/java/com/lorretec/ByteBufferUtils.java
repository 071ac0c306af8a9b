/*
 * Buffers a whole stream in memory and wraps the bytes in a ByteBuffer; the stream is read to its
 * end but left open for the caller.
 */
package com.lorretec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferUtils {
    /**
     * The stream read to its end.
     */
    public static ByteBuffer fromStream(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[16384];
        int read;
        while ((read = is.read(chunk)) != -1) {
            out.write(chunk, 0, read);
        }
        // toByteArray sizes the result to the data read, e.g. 20000 bytes read as 16384 plus 3616
        // give a 20000-byte buffer.
        return ByteBuffer.wrap(out.toByteArray());
    }
}
