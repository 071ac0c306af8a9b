/*
 * Exercises ImageDecoderAdapter over both of its input forms: a ByteBuffer for decoder type 0 and
 * an InputStream otherwise. It uses an AnimatedDecoderDelegate built on the header parser. An
 * animated WebP resource must be accepted and decoded to the requested size. A still PNG must be
 * refused by handles and must make decode throw. A last test feeds the parser hand-built ftyp
 * boxes to check how AVIF brands are told apart. Native graphics mode provides real bitmap
 * encoding and decoding.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageDecoderAdapterTest {
    /**
     * The delegate and options are shared by every test and decoder type; the delegate detects
     * animation using the listed header parsers.
     */
    private final AnimatedDecoderDelegate delegate = new AnimatedDecoderDelegate(List.of(new DefaultImageHeaderParser()), new ByteArrayPool());
    private final DecodeOptions options = new DecodeOptions();

    private static byte[] animatedWebp() throws Exception {
        // Reads the animated WebP from the test resources; try-with-resources closes the stream.
        try (InputStream in = ImageDecoderAdapterTest.class.getResourceAsStream("/anim.webp")) {
            return in.readAllBytes();
        }
    }

    private static byte[] stillPng() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 2x2 bitmap compressed to PNG gives bytes that the WebP/AVIF-only parser reports as
        // unknown.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private Object data(int decoderType, byte[] bytes) {
        // Type 0 gets a ByteBuffer, and any other type gets an InputStream.
        return decoderType == 0 ? ByteBuffer.wrap(bytes) : new ByteArrayInputStream(bytes);
    }

    @Test
    public void animatedWebpIsHandledAndDecodedAtTheTargetSize() throws Exception {
        for (int decoderType = 0; decoderType < 2; decoderType++) {
            ImageDecoderAdapter adapter = new ImageDecoderAdapter(delegate, decoderType);
            Object data = data(decoderType, animatedWebp());
            assertTrue(adapter.handles(data, options));
            DecodedResource resource = adapter.decode(data, 4, 4, options);
            // The drawable's intrinsic size must equal the requested 4x4.
            assertEquals(4, resource.drawable.getIntrinsicWidth());
            assertEquals(4, resource.drawable.getIntrinsicHeight());
        }
    }

    @Test
    public void stillImageIsNeitherHandledNorDecoded() throws Exception {
        for (int decoderType = 0; decoderType < 2; decoderType++) {
            ImageDecoderAdapter adapter = new ImageDecoderAdapter(delegate, decoderType);
            assertFalse(adapter.handles(data(decoderType, stillPng()), options));
            // Fresh data is built for decode rather than reusing the object passed to handles,
            // whose stream position may have moved.
            Object data = data(decoderType, stillPng());
            assertThrows(IOException.class, () -> adapter.decode(data, 2, 2, options));
        }
    }

    @Test
    public void parserTellsAvifBrands() throws Exception {
        DefaultImageHeaderParser parser = new DefaultImageHeaderParser();
        // An ftyp box: size field, ftyp tag, a four-character major brand filled in by format, a
        // zero minor version and two compatible brands. ISO-8859-1 maps each character to exactly
        // one byte.
        String box = "\0\0\0\u0018ftyp%s\0\0\0\0mif1miaf";
        // Brand avis gives ANIMATED_AVIF and avif gives AVIF, while heic, which the parser does
        // not know, gives UNKNOWN. Both ByteBuffer and InputStream inputs are used.
        assertEquals(ImageType.ANIMATED_AVIF,
                parser.getType(ByteBuffer.wrap(String.format(box, "avis").getBytes(StandardCharsets.ISO_8859_1))));
        assertEquals(ImageType.AVIF,
                parser.getType(new ByteArrayInputStream(String.format(box, "avif").getBytes(StandardCharsets.ISO_8859_1))));
        assertEquals(ImageType.UNKNOWN,
                parser.getType(ByteBuffer.wrap(String.format(box, "heic").getBytes(StandardCharsets.ISO_8859_1))));
    }
}
