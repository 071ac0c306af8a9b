/*
 * Holds the drawing state for one display: a LayoutConfig for paint settings, a TextMetricsUtils
 * renderer, a camera, a matrix, the target canvas and the screen metrics. drawDanmaku hands each
 * item and the shared config to the renderer under this object's lock. updateScale derives the
 * integer base text scale from a factor and the display width.
 */
package com.lorretec;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;

public final class TextPaintProvider implements com.lorretec.Canvas {
    public final LayoutConfig paintConfig;
    public final Camera camera;
    public final Matrix matrix;
    public final TextMetricsUtils renderer;
    public Canvas canvas;
    public float scale;
    public int displayWidth;
    public int displayHeight;
    public float density;
    public int baseDpi;
    public int textScale;
    public boolean cacheEnabled;
    public int maxWidth;
    public int maxHeight;

    public TextPaintProvider() {
        this.paintConfig = new LayoutConfig();
        this.camera = new Camera();
        this.matrix = new Matrix();
        this.renderer = new TextMetricsUtils();
        this.scale = 1.0F;
        this.baseDpi = 160;
        this.textScale = 0;
        this.cacheEnabled = true;
        this.maxWidth = 2048;
        this.maxHeight = 2048;
    }

    /**
     * Synchronized, so draws from worker and other threads take turns using the shared
     * LayoutConfig paints.
     */
    public final synchronized void drawDanmaku(TextLayoutItem item, Canvas canvas, float left, float top, boolean fromWorker) {
        TextMetricsUtils renderer = this.renderer;
        if (renderer != null) {
            renderer.drawItem(item, canvas, left, top, fromWorker, this.paintConfig);
        }

    }

    public final void updateScale(float factor) {
        // the base text scale follows the larger of the factor and the width relative to 682px
        float scaled = Math.max(factor, this.displayWidth / 682.0F) * 25.0F;
        this.textScale = (int) scaled;
        if (factor > 1.0F) {
            this.textScale = (int) (scaled * factor);
        }

    }

    public final void clearCache() {
    }
}
