/*
 * Stand-in for Glide's ImageHeaderParser (Glide is not served as a jar): tells an image's type
 * from its header.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    ImageHeaderParser$ImageType getType(ByteBuffer buffer) throws IOException;

    ImageHeaderParser$ImageType getType(InputStream is) throws IOException;
}
