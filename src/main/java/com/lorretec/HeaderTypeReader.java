package com.lorretec;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Asks each header parser in turn and answers the first type one of them knows.
 */
public final class HeaderTypeReader {
    /**
     * Only the first 1024 bytes are read, so a parser that needs more sees a truncated header.
     */
    public static final int HEADER_LIMIT = 1024;

    public static ImageType readBufferType(List parsers, ByteBuffer buffer) throws IOException {
        // A null buffer or stream is UNKNOWN, not an error.
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        for (Object parser : parsers) {
            // Every parser gets the same buffer, so if one moves its position the next one sees
            // that.
            ImageType type = ((ImageHeaderParser) parser).getType(buffer);
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * The header is read into an array from the pool and each parser reads it from there; the
     * stream is marked and reset around that read, so the caller gets it back at its start.
     */
    public static ImageType readStreamType(ByteArrayPool arrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        byte[] header = arrayPool.get(HEADER_LIMIT);
        try {
            // The mark covers the full limit so reset works after the read; a stream without mark
            // support throws from reset.
            is.mark(HEADER_LIMIT);
            int length = 0;
            // read may return fewer bytes than asked, so this loops until the limit or the end;
            // length may end below 1024.
            for (int read; length < HEADER_LIMIT && (read = is.read(header, length, HEADER_LIMIT - length)) != -1; ) {
                length += read;
            }
            is.reset();
            for (Object parser : parsers) {
                // Each parser gets a new stream over just the bytes read, so stale pool bytes and
                // another parser's progress are never seen.
                ImageType type = ((ImageHeaderParser) parser).getType(new ByteArrayInputStream(header, 0, length));
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            }
            return ImageType.UNKNOWN;
        } finally {
            // Goes back to the pool on every path, including when a parser throws.
            arrayPool.put(header);
        }
    }
}
