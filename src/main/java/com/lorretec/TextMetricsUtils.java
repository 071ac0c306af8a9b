package com.lorretec;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Draws text items, one line height apart.
 */
public final class TextMetricsUtils {
    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this is the full height: ascent -12 and descent 4 give 16.
        return metrics.descent - metrics.ascent;
    }

    /**
     * Draws the outline pass first when the item has a border, then the fill over it.
     */
    public final void drawItem(TextLayoutItem item, Canvas canvas, float left, float top, boolean fromWorker, LayoutConfig config) {
        if (item.lines == null && item.text == null) {
            return;
        }
        String[] lines = item.lines != null ? item.lines : new String[]{item.text.toString()};
        TextPaint paint = config.getPaint(item, fromWorker);
        float lineHeight = getLineHeight(paint);
        // Pass 0 is the outline and pass 1 the fill; with no border the loop starts at 1 and only
        // fills.
        for (int pass = config.hasBorder(item) ? 0 : 1; pass < 2; pass++) {
            config.applyPaintStyle(item, paint, pass == 0);
            for (int i = 0; i < lines.length; i++) {
                // Subtracting the negative ascent moves the baseline down, so top is the top edge
                // of the first line.
                canvas.drawText(lines[i], left, top + i * lineHeight - paint.ascent(), paint);
            }
        }
    }
}
