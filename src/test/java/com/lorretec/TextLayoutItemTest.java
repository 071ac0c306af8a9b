/*
 * Tests TextLayoutItem's measuring, timing, selection, marking and paint setup. It uses a minimal
 * subclass placed at the origin whose bounds are its measured width and height. Items share one
 * DrawState and compare their own recorded values against its counters. Bumping a counter makes an
 * earlier measurement or selection read as false, so results hold only until the shared state
 * changes. A TextPaintProvider measures and draws items, and its LayoutConfig builds paints from
 * item colours, scale and shadow settings. Native graphics mode lets real text be measured and
 * drawn to a bitmap.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextLayoutItemTest {
    private final DrawState drawState = new DrawState();
    private final TextPaintProvider provider = new TextPaintProvider();

    static final class Item extends TextLayoutItem {
        /**
         * The type starts at 1 and can be changed, so paint styling can be checked for other
         * types.
         */
        int type = 1;

        @Override
        public float getLeft() {
            return 0;
        }

        @Override
        public float getTop() {
            return 0;
        }

        @Override
        public float getRight() {
            return width;
        }

        @Override
        public float getBottom() {
            return height;
        }

        @Override
        public int getLineCount() {
            // An item without a lines array counts as a single line.
            return lines == null ? 1 : lines.length;
        }

        @Override
        public float[] getPoints(Canvas canvas, long time) {
            return null;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public void draw(Canvas canvas, float progress) {
        }
    }

    private Item item(String text) {
        // Every item shares the test's DrawState and gets 20px white text with a black shadow
        // colour.
        Item item = new Item();
        item.drawState = drawState;
        item.text = text;
        item.textSize = 20;
        item.textColor = Color.WHITE;
        item.textShadowColor = Color.BLACK;
        return item;
    }

    @Test
    public void measuredThroughTheProviderAndDrawn() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        // The line height comes from a plain paint of the same size and serves as the reference
        // for the item's height.
        float lineHeight = TextMetricsUtils.getLineHeight(paint);
        assertTrue(lineHeight > 0);

        Item item = item("Hello");
        assertFalse(item.isMeasured());
        item.measure(provider, false);
        // The width is the measured text width plus 3.5px, so text 50px wide gives 53.5; the
        // height is one line.
        assertEquals(paint.measureText("Hello") + 3.5f, item.width, 0.01f);
        assertEquals(lineHeight, item.height, 0.01f);
        assertTrue(item.isMeasured());
        // Bumping the shared measureState invalidates the earlier measurement.
        drawState.measureState++;
        assertFalse(item.isMeasured());

        // With lines set, the width follows the widest line and the height counts all three lines,
        // the empty one included.
        item.lines = new String[]{"Hello", "", "Hi"};
        item.measure(provider, false);
        assertEquals(paint.measureText("Hello") + 3.5f, item.width, 0.01f);
        assertEquals(3 * lineHeight, item.height, 0.01f);

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        provider.drawDanmaku(item, new android.graphics.Canvas(bitmap), 0, 0, false);
        // Counts non-transparent pixels to prove that drawing put something on the bitmap.
        int drawn = 0;
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                drawn += bitmap.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        assertTrue(drawn > 0);
    }

    @Test
    public void timeWindowFollowsTheRange() {
        Item item = item("x");
        item.baseTime = 1000;
        item.extraTime = 500;
        item.stateId = 1;
        // Without a style or time range, the item counts as both outside and past its window.
        assertTrue(item.isNotInWindow());
        assertTrue(item.isPastWindow());
        assertEquals(1000, item.getTime());
        item.extraTime = 500;
        // getTime is 1000 while drawState.timeState differs from stateId, and becomes 1500,
        // baseTime plus extraTime, once both are 1.
        drawState.timeState = 1;
        assertEquals(1500, item.getTime());

        // With a 4000 duration, a range time of 3000 falls inside the window and 5500 falls past
        // it.
        item.style = new SpanStyle();
        item.style.duration = 4000;
        item.timeRange = new TimeRange();
        item.timeRange.time = 3000;
        assertFalse(item.isNotInWindow());
        assertFalse(item.isPastWindow());
        item.timeRange.time = 5500;
        assertTrue(item.isNotInWindow());
        assertTrue(item.isPastWindow());
    }

    @Test
    public void selectionAndMarkFollowTheDrawState() {
        Item item = item("x");
        // Selection is tied to drawState.selectState, so bumping that counter clears it, and
        // setSelected(false) clears it directly.
        item.setSelected(true);
        assertTrue(item.isSelected());
        drawState.selectState++;
        assertFalse(item.isSelected());
        item.setSelected(true);
        item.setSelected(false);
        assertFalse(item.isSelected());

        // markFlag alone is not enough: the item is marked only while its markState equals the
        // DrawState's.
        item.markFlag = 1;
        assertFalse(item.isMarked());
        item.markState = drawState.markState;
        assertTrue(item.isMarked());
    }

    @Test
    public void paintIsScaledShadowedAndStyled() {
        LayoutConfig config = provider.paintConfig;
        Item item = item("x");
        // With scaleText on, the text size is the item size times scaleFactor: 20 × 1.5 = 30 and
        // 10 × 1.5 = 15, then 40 and 20 at factor 2.
        config.scaleText = true;
        Item small = item("y");
        small.textSize = 10;
        config.scaleFactor = 1.5f;
        assertEquals(30f, config.getPaint(item, false).getTextSize(), 0f);
        assertEquals(15f, config.getPaint(small, false).getTextSize(), 0f);
        config.scaleFactor = 2f;
        assertEquals(40f, config.getPaint(item, false).getTextSize(), 0f);
        assertEquals(20f, config.getPaint(small, false).getTextSize(), 0f);
        // The shadow radius stays 0 until hasShadow is set, then becomes 4.
        assertEquals(0f, config.getPaint(item, false).getShadowLayerRadius(), 0f);
        config.hasShadow = true;
        assertEquals(4f, config.getPaint(item, false).getShadowLayerRadius(), 0f);

        TextPaint paint = new TextPaint();
        // An item with a shadow colour has a border; the border pass paints FILL_AND_STROKE in
        // that colour, black here.
        assertTrue(config.hasBorder(item));
        config.applyPaintStyle(item, paint, true);
        assertEquals(Paint.Style.FILL_AND_STROKE, paint.getStyle());
        assertEquals(Color.BLACK, paint.getColor());
        // With filled set, the border pass switches to FILL at alpha 204, and the text pass then
        // takes the white text colour.
        config.filled = true;
        config.applyPaintStyle(item, paint, true);
        assertEquals(Paint.Style.FILL, paint.getStyle());
        assertEquals(204, paint.getAlpha());
        config.applyPaintStyle(item, paint, false);
        assertEquals(Color.WHITE, paint.getColor());
        // For type 7, the text pass takes its alpha from the item, 100 here.
        item.type = 7;
        item.alpha = 100;
        config.applyPaintStyle(item, paint, false);
        assertEquals(100, paint.getAlpha());

        // A zero shadow colour means no border.
        item.textShadowColor = 0;
        assertFalse(config.hasBorder(item));
    }

    @Test
    public void textScaleFollowsWidthAndFactor() {
        // With a 1364px display width, a factor of 1.5 gives a textScale of 75 and 1.0 gives 50,
        // so the scale grows in proportion to the factor.
        provider.displayWidth = 1364;
        provider.updateScale(1.5f);
        assertEquals(75, provider.textScale);
        provider.updateScale(1f);
        assertEquals(50, provider.textScale);
    }
}
