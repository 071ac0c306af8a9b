/*
 * Holds the text drawing settings and two reusable TextPaint objects. getPaint prepares a paint
 * for one item with its size, optional scaling, shadow and antialiasing, and applyPaintStyle then
 * sets its style, colour and alpha for either the outline pass or the fill pass. sizeCache saves
 * the scaled text sizes computed for the current scaleFactor.
 */
package com.lorretec;

import android.graphics.Paint;
import android.text.TextPaint;

import java.util.HashMap;

public final class LayoutConfig {
    /**
     * The scaleFactor that the sizeCache entries were computed with; it starts at 0, so the first
     * scaled lookup always computes.
     */
    public float scaleCache;
    public final HashMap sizeCache = new HashMap(10);
    public float sizeScale = 1.0F;
    public float baseScale = 1.0F;
    public boolean outlined = false;
    public boolean visible = true;
    public boolean shadowed = false;
    public boolean filled = false;
    public final boolean scalable;
    public float shadowRadius;
    public float strokeWidth;
    public int strokeAlpha;
    public boolean hasShadow;
    public boolean stroked;
    public boolean antiAlias;
    public float scaleFactor;
    public boolean scaleText;
    public int shadowMode;
    public final TextPaint fillPaint;
    public final TextPaint cachedPaint;
    public final Paint outlinePaint;

    public LayoutConfig() {
        this.scalable = true;
        this.shadowRadius = 4.0F;
        this.strokeWidth = 3.5F;
        this.strokeAlpha = 204;
        this.hasShadow = false;
        this.stroked = true;
        this.antiAlias = true;
        this.scaleFactor = 1.0F;
        this.scaleText = false;
        this.shadowMode = 0;
        this.fillPaint = new TextPaint();
        this.fillPaint.setStrokeWidth(this.strokeWidth);
        // cachedPaint starts as a copy of fillPaint and is refreshed from it on each non-outline
        // getPaint call.
        this.cachedPaint = new TextPaint(this.fillPaint);
        this.outlinePaint = new Paint();
        Paint borderPaint = new Paint();
        borderPaint.setStrokeWidth(4.0F);
        borderPaint.setStyle(Paint.Style.STROKE);
        Paint underlinePaint = new Paint();
        underlinePaint.setStyle(Paint.Style.STROKE);
        underlinePaint.setStrokeWidth(4.0F);
    }

    public final boolean hasBorder(TextLayoutItem item) {
        // A border needs stroke or fill mode, a positive stroke width, and a shadow colour other
        // than 0.
        return (this.stroked || this.filled) && this.strokeWidth > 0.0F && item.textShadowColor != 0;
    }

    public final void applyPaintStyle(TextLayoutItem item, TextPaint paint, boolean outline) {
        if (outline) {
            paint.setStyle(this.filled ? Paint.Style.FILL : Paint.Style.FILL_AND_STROKE);
            // Masking with 0xFFFFFF keeps only the RGB bits; alpha is then set on its own, so
            // 0x80FF0000 becomes red at alpha 255, or at strokeAlpha (204 by default) when filled.
            paint.setColor(item.textShadowColor & 16777215);
            paint.setAlpha(this.filled ? this.strokeAlpha : 255);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(item.textColor & 16777215);
            paint.setAlpha(255);
        }

        // Items whose getType() is 7 use their own alpha, in both the outline and the fill pass.
        if (item.getType() == 7) {
            paint.setAlpha(item.alpha);
        }

    }

    public final TextPaint getPaint(TextLayoutItem item, boolean outline) {
        // The outline pass changes fillPaint itself, while the fill pass copies fillPaint into
        // cachedPaint and changes that copy. The returned object is shared, so it stays valid only
        // until the next call.
        TextPaint paint = this.fillPaint;
        if (!outline) {
            TextPaint copy = this.cachedPaint;
            copy.set(paint);
            paint = copy;
        }

        paint.setTextSize(item.textSize);
        if (this.scaleText) {
            HashMap cache = this.sizeCache;
            Float size = (Float) cache.get(item.textSize);
            // Keyed by the unscaled size. A change of scaleFactor drops every entry and recomputes
            // this one; for example, size 20 at factor 1.5 becomes 30.
            if (size == null || this.scaleCache != this.scaleFactor) {
                if (this.scaleCache != this.scaleFactor) {
                    cache.clear();
                }
                this.scaleCache = this.scaleFactor;
                size = item.textSize * this.scaleCache;
                cache.put(item.textSize, size);
            }

            paint.setTextSize(size);
        }

        // The shadow sits directly under the text, with no offset, and uses the item's shadow
        // colour.
        if (this.hasShadow && this.shadowRadius > 0.0F && item.textShadowColor != 0) {
            paint.setShadowLayer(this.shadowRadius, 0.0F, 0.0F, item.textShadowColor);
        } else {
            paint.clearShadowLayer();
        }

        paint.setAntiAlias(this.antiAlias);
        return paint;
    }
}
