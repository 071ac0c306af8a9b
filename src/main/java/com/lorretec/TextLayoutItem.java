/*
 * Holds the text, timing and layout state of one drawable text item and measures it against a
 * paint. Validity is tracked against a DrawState. Measuring, selecting, marking and timing each
 * compare a value stored on the item with a counter in drawState, and the matching check holds
 * only while drawState still carries that value, so changing a counter there invalidates it
 * without touching the item. drawState starts null and must be set before measure, setSelected,
 * isMarked, isSelected or isMeasured.
 */
package com.lorretec;

import android.text.TextPaint;

public abstract class TextLayoutItem {
    public float width;
    public float height;
    public int gravity;
    public int markFlag;
    public int selected;
    public int alpha;
    public int stateId;
    public int stateCode;
    public int markState;
    public int index;
    public DrawState drawState;
    public RenderOptions renderOptions;
    public int selectedState;
    public long baseTime;
    public long extraTime;
    public float lineHeight;
    public SpanStyle style;
    public float prefWidth;
    public int fontId;
    public float textSize;
    public TimeRange timeRange;
    public int lineCount;
    public CharSequence text;
    public String[] lines;
    public int maxLines;
    public int textColor;
    public int textShadowColor;

    public TextLayoutItem() {
        super();
        // A width and height of -1 mean unmeasured; isMeasured needs both to be above -1.
        this.prefWidth = -1f;
        this.width = -1f;
        this.height = -1f;
        this.stateCode = 0;
        this.stateId = 0;
        this.gravity = -1;
        this.markFlag = 0;
        this.markState = -1;
        this.drawState = null;
        this.index = -1;
        // 0xFF is fully opaque on the 0 to 255 alpha scale.
        this.alpha = 0xFF;
        this.selectedState = 0;
    }

    public final long getTime() {
        long time;
        // extraTime counts only while drawState.timeState equals stateId, and it is cleared
        // otherwise; e.g. baseTime 1000 and extraTime 200 give 1200 when they match, and 1000
        // after a mismatch, with extraTime then 0.
        if (this.drawState != null && this.drawState.timeState == this.stateId) {
            time = this.baseTime + this.extraTime;
        } else {
            this.extraTime = 0;
            time = this.baseTime;
        }

        return time;
    }

    public final boolean isNotInWindow() {
        if (this.timeRange == null) {
            return true;
        }

        boolean z;
        // The item is in its window while 0 < timeRange.time - getTime() < style.duration, e.g.
        // 5000 - 3000 = 2000 with duration 4000 is inside, so this returns false. A gap of 0 or
        // less counts as outside here but not as past in isPastWindow. style must be set whenever
        // timeRange is.
        long duration = this.timeRange.time - this.getTime();
        if (duration > 0 && duration < this.style.duration) {
            z = true;
        } else {
            z = false;
        }
        return !z;
    }

    public final boolean isPastWindow() {
        if (this.timeRange == null) {
            return true;
        }
        // The item is past only once the gap reaches style.duration, e.g. 7000 - 3000 = 4000 with
        // duration 4000.
        return (
                this.timeRange.time - this.getTime()
                        >= this.style.duration
        );
    }

    public abstract float getLeft();

    public abstract float getTop();
    public abstract float getRight();

    public abstract float getBottom();

    public abstract int getLineCount();

    public abstract int getType();

    public abstract float[] getPoints(Canvas canvas, long time);

    public void measure(Canvas canvas, boolean preview) {
        TextPaint paint;
        float textWidth;
        float textHeight = 0.0f;

        // The canvas object must also implement TextPaintProvider; the paint is fetched while
        // holding that object's lock.
        TextPaintProvider provider = (TextPaintProvider) canvas;

        synchronized(provider) {
            paint = provider.paintConfig.getPaint(this, preview);
        }
        // With stroke on, applyPaintStyle is called with true before measuring and with false
        // after it, so the two calls must stay paired around the measurement.
        if(provider.paintConfig.stroked) {
            provider.paintConfig.applyPaintStyle(this, paint, true);
        }

        float maxWidth;
        if(this.lines == null) {
            if(this.text == null) {
                textWidth = 0.0f;
            } else {
                textWidth = paint.measureText(this.text.toString());
                textHeight = TextMetricsUtils.getLineHeight(paint);
            }
            this.width = textWidth;
            this.height = textHeight;
        }else {
            // Height counts every line, empty ones included, while width takes the widest
            // non-empty line; e.g. three lines at line height 20 give a height of 60.
            textHeight = TextMetricsUtils.getLineHeight(paint);
            maxWidth = 0.0f;
            int length = this.lines.length;

            for(int i = 0; i < length; ++i) {
                String line = this.lines[i];
                if(line.length() > 0) {
                    maxWidth = Math.max(paint.measureText(line), maxWidth);
                }
            }

            this.width = maxWidth;
            this.height = this.lines.length * textHeight;
        }

        // Padding is the larger of shadow radius and stroke width when both apply, otherwise
        // whichever one applies; e.g. radius 4 and stroke 2 add 4. It widens only the width, not
        // the height.
        float padding = 0.0f;
        if(provider.paintConfig.hasShadow && provider.paintConfig.stroked) {
            padding = Math.max(provider.paintConfig.shadowRadius, provider.paintConfig.strokeWidth);
        }
        else{
            if (provider.paintConfig.hasShadow) {
                padding = provider.paintConfig.shadowRadius;
            } else if (provider.paintConfig.stroked) {
                padding = provider.paintConfig.strokeWidth;
            }
        }

        this.width += padding;

        if(provider.paintConfig.stroked) {
            provider.paintConfig.applyPaintStyle(this, paint, false);
        }

        // Recording measureState keeps isMeasured true until drawState.measureState changes.
        this.stateCode = this.drawState.measureState;
    }

    public final void setSelected(boolean isSelected) {
        // Deselecting leaves selectedState as it was; isSelected fails anyway once selected is 0.
        if (isSelected) {
            this.selectedState = this.drawState.selectState;
            this.selected = 1;
        } else {
            this.selected = 0;
        }
    }

    public final boolean isMarked() {
        return this.markState == this.drawState.markState && this.markFlag != 0;
    }

    public boolean isSelected() {
        // A selection expires when drawState.selectState changes, even if selected is still 1.
        return this.selected == 1 && this.selectedState == this.drawState.selectState;
    }

    public final boolean isMeasured() {
        boolean measured;
        if(this.width > -1 && this.height > -1f && this.stateCode == this.drawState.measureState) {
            measured = true;
        }
        else {
            measured = false;
        }
        return measured;
    }

    public abstract void draw(Canvas canvas, float progress);
}
