/*
 * Stand-in for Glide's ImageHeaderParser (Glide is not served as a jar): tells an image's type
 * from its header, one of the types that ImageType names.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    ImageType getType(ByteBuffer buffer) throws IOException;

    ImageType getType(InputStream is) throws IOException;

    /**
     * Unlike Glide's enum, this has no GIF, JPEG or PNG.
     */
    enum ImageType {
        UNKNOWN,
        WEBP,
        ANIMATED_WEBP,
        AVIF,
        ANIMATED_AVIF
    }
}
