package com.lorretec;

import java.io.IOException;

/**
 * Decodes data of one kind into a drawable resource.
 */
public interface ImageResourceDecoder {
    DecodedResource decode(Object data, int width, int height, DecodeOptions options) throws IOException;

    /**
     * Answers whether decode should be used for this data with these options.
     */
    boolean handles(Object data, DecodeOptions options) throws IOException;
}
