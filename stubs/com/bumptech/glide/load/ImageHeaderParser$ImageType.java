/*
 * Stand-in for Glide's ImageHeaderParser.ImageType (Glide is not served as a jar), written as a
 * top-level class by its binary name like the R$string files: the types the header parser answers.
 */
package com.bumptech.glide.load;

public enum ImageHeaderParser$ImageType {
    UNKNOWN,
    WEBP,
    ANIMATED_WEBP,
    AVIF,
    ANIMATED_AVIF
}
