/*
 * Result of an animated decode, holding the AnimatedImageDrawable that
 * AnimatedDecoderDelegate.decodeSource produced.
 */
package com.lorretec;

import android.graphics.drawable.AnimatedImageDrawable;

public final class DecodedResource {
    public final AnimatedImageDrawable drawable;

    public DecodedResource(AnimatedImageDrawable drawable) {
        this.drawable = drawable;
    }
}
