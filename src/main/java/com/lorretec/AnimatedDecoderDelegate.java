package com.lorretec;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.util.List;

/**
 * Holds the header parsers and the array pool that the animated decoders share.
 */
public final class AnimatedDecoderDelegate {
    /**
     * Parser list and pool are kept as given and shared with the callers, not copied.
     */
    public final List parsers;
    public final ByteArrayPool arrayPool;

    public AnimatedDecoderDelegate(List parsers, ByteArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    /**
     * Decodes at the target size; anything but an animated drawable is an IOException.
     */
    public static DecodedResource decodeSource(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        // The target size is set in the header callback, before any pixels are decoded, so the
        // decoder scales while decoding.
        Drawable drawable = ImageDecoder.decodeDrawable(source, (decoder, info, src) -> decoder.setTargetSize(width, height));
        // A still image decodes to some other Drawable; it is rejected here so the cast below
        // cannot fail.
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image: " + drawable);
        }
        return new DecodedResource((AnimatedImageDrawable) drawable);
    }
}
