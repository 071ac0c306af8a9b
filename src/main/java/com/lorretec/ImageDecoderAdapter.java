package com.lorretec;

import android.graphics.ImageDecoder;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes animated images through ImageDecoder. decoderType 0 expects a ByteBuffer and any other
 * value an InputStream; both decode and handles cast data to match.
 */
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
                ImageDecoder.Source streamSource = ImageDecoder.createSource(ByteBufferUtils.fromStream((InputStream) data));
                return AnimatedDecoderDelegate.decodeSource(streamSource, width, height, options);
        }
    }

    @Override
    public final boolean handles(Object data, DecodeOptions options) throws IOException {
        boolean animated = false;
        switch (this.decoderType) {
            case 0:
                ImageHeaderParser$ImageType bufferType = HeaderTypeReader.readBufferType((List) this.factory.parsers, (ByteBuffer) data);
                // Claims only animated WebP, plus animated AVIF on API 31 and above. Static or
                // unknown types return false, leaving them to other decoders.
                if (bufferType == ImageHeaderParser$ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 31 && bufferType == ImageHeaderParser$ImageType.ANIMATED_AVIF) {
                    animated = true;
                }
                break;
            default:
                InputStream stream = (InputStream) data;
                List parsers = (List) this.factory.parsers;
                // Reading the header type from the stream uses the factory's shared array pool for
                // temporary buffers.
                ImageHeaderParser$ImageType streamType = HeaderTypeReader.readStreamType((ByteArrayPool) this.factory.arrayPool, stream, parsers);
                if (streamType == ImageHeaderParser$ImageType.ANIMATED_WEBP || Build.VERSION.SDK_INT >= 31 && streamType == ImageHeaderParser$ImageType.ANIMATED_AVIF) {
                    animated = true;
                }
                break;
        }

        return animated;
    }
}
