/*
 * Stand-in for Glide's header parser (Glide is not served as a jar). It knows WebP and AVIF only:
 * RIFF/WEBP is ANIMATED_WEBP when its VP8X chunk sets the animation flag, else WEBP; an ISO ftyp
 * box with major brand avis is ANIMATED_AVIF, avif AVIF; anything else is UNKNOWN.
 */
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class DefaultImageHeaderParser implements ImageHeaderParser {
    private static final int HEADER_SIZE = 21;
    private static final int VP8X_ANIMATION_FLAG = 0x02;

    @Override
    public ImageType getType(ByteBuffer buffer) {
        ByteBuffer header = buffer.duplicate();
        byte[] bytes = new byte[Math.min(HEADER_SIZE, header.remaining())];
        header.get(bytes);
        return getType(bytes, bytes.length);
    }

    @Override
    public ImageType getType(InputStream is) throws IOException {
        byte[] bytes = new byte[HEADER_SIZE];
        int length = 0;
        for (int read; length < HEADER_SIZE && (read = is.read(bytes, length, HEADER_SIZE - length)) != -1; ) {
            length += read;
        }
        return getType(bytes, length);
    }

    private static ImageType getType(byte[] bytes, int length) {
        if (length < 12) {
            return ImageType.UNKNOWN;
        }
        String header = new String(bytes, 0, length, StandardCharsets.ISO_8859_1);
        if (header.startsWith("RIFF") && header.startsWith("WEBP", 8)) {
            boolean animated = header.startsWith("VP8X", 12) && length > 20 && (bytes[20] & VP8X_ANIMATION_FLAG) != 0;
            return animated ? ImageType.ANIMATED_WEBP : ImageType.WEBP;
        }
        if (header.startsWith("ftyp", 4)) {
            if (header.startsWith("avis", 8)) {
                return ImageType.ANIMATED_AVIF;
            }
            if (header.startsWith("avif", 8)) {
                return ImageType.AVIF;
            }
        }
        // Unlike Glide's parser, this gives UNKNOWN for JPEG, PNG and GIF headers and has no type
        // for WebP with alpha.
        return ImageType.UNKNOWN;
    }
}
