package com.lorretec;

/**
 * Translation of a popup's animation; a relative value is a fraction of the view's own size.
 */
public class AnimationParams extends AnimationConfig {
    public float fromX;
    public float toX;
    public float fromY;
    public float toY;
    public boolean fromXRelative;
    public boolean toXRelative;
    public boolean fromYRelative;
    public boolean toYRelative;

    /**
     * Returns the translation to none for the next build.
     */
    @Override
    public void prepare() {
        // All offsets go back to 0 and all flags to absolute, so nothing carries over from the
        // previous animation.
        this.fromX = 0.0f;
        this.toX = 0.0f;
        this.fromY = 0.0f;
        this.toY = 0.0f;
        this.fromXRelative = false;
        this.toXRelative = false;
        this.fromYRelative = false;
        this.toYRelative = false;
    }
}
