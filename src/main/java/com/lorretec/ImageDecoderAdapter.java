/*
 * Glide decoder for animated images that uses android.graphics.ImageDecoder. decoderType 0 takes
 * ByteBuffer data and any other value takes an InputStream. handles reads the header type and
 * accepts only animated WebP, or animated AVIF on API 31 and above. decode wraps the data in an
 * ImageDecoder source and passes it to AnimatedDecoderDelegate with the requested size and
 * options.
 */
package com.lorretec;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderAdapter implements ImageResourceDecoder {
    public final int decoderType;
    public final AnimatedDecoderDelegate factory;

    public ImageDecoderAdapter(AnimatedDecoderDelegate factory, int decoderType) {
        this.decoderType = decoderType;
        this.factory = factory;
    }

    @Override
    public final DecodedResource decode(Object data, int width, int height, DecodeOptions options) throws IOException {
        switch (this.decoderType) {
            case 0:
                ImageDecoder.Source bufferSource = ImageDecoder.createSource((ByteBuffer) data);
                return AnimatedDecoderDelegate.decodeSource(bufferSource, width, height, options);
            default:
                // The stream is first read into a ByteBuffer, because ImageDecoder here is given
                // buffer data.
                ImageDecoder.Source streamSource = ImageDecoder.createSource(ByteBufferUtils.fromStream((InputStream) data));
                return AnimatedDecoderDelegate.decodeSource(streamSource, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object data, DecodeOptions options) throws IOException {
        boolean animated = false;
        switch (this.decoderType) {
            case 0:
                // The header is read from the buffer using the factory's parsers; for streams the
                // factory's array pool is used too.
                ImageType bufferType = HeaderTypeReader.readBufferType(this.factory.parsers, (ByteBuffer) data);
                // Animated AVIF counts only from API 31 (S); on older devices it is refused and
                // left to other decoders.
                if (bufferType == ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && bufferType == ImageType.ANIMATED_AVIF) {
                    animated = true;
                }
                break;
            default:
                InputStream stream = (InputStream) data;
                ImageType streamType = HeaderTypeReader.readStreamType(this.factory.arrayPool, stream, this.factory.parsers);
                if (streamType == ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && streamType == ImageType.ANIMATED_AVIF) {
                    animated = true;
                }
                break;
        }

        return animated;
    }
}
