/*
 * Holds the settings for one translate animation and turns them into an Android
 * TranslateAnimation. A subclass supplies the start and end offsets, and toAnimation reads them by
 * casting this object. It copies duration, interpolator and fill flags into the animation, resets
 * those three settings to their defaults and then calls the subclass's prepare hook. So each
 * toAnimation call uses up any custom duration, interpolator or fillAfter, and they must be set
 * again before the next call.
 */
package com.lorretec;

import android.content.res.Resources;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AnimationConfig {
    public static final long DEFAULT_DURATION;
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR;
    public final String tag;
    /**
     * The only constructor sets restoreDefaults and prepareOnAnimate to true, and both are final,
     * so the reset and prepare steps in toAnimation run on every call.
     */
    public final boolean prepareOnAnimate;
    public final boolean restoreDefaults;
    public boolean fillAfter = true;
    public long duration;
    public AccelerateDecelerateInterpolator interpolator;

    public AnimationConfig() {
        tag = getClass().getSimpleName();
        this.interpolator = DEFAULT_INTERPOLATOR;
        this.duration = DEFAULT_DURATION;
        restoreDefaults = true;
        prepareOnAnimate = true;
    }

    public final TranslateAnimation toAnimation() {
        // The logged pivots and fillBefore are fixed text; fillBefore matches the
        // setFillBefore(false) call below.
        if (Logger.enabled.get()) {
            Object[] logArgs = new Object[2];
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("BaseConfig{interpolator=");
            String interpolatorName = this.interpolator == null ? "null" : this.interpolator.getClass().getSimpleName();
            stringBuilder.append(interpolatorName);
            stringBuilder.append(", duration=");
            stringBuilder.append(this.duration);
            stringBuilder.append(", pivotX=");
            stringBuilder.append(0.0f);
            stringBuilder.append(", pivotY=");
            stringBuilder.append(0.0f);
            stringBuilder.append(", fillBefore=");
            stringBuilder.append(false);
            stringBuilder.append(", fillAfter=");
            stringBuilder.append(this.fillAfter);
            stringBuilder.append('}');
            logArgs[0] = stringBuilder.toString();
            logArgs[1] = this.toString();
            Logger.log(this.tag, logArgs);
        }

        // Every concrete subclass must be an AnimationParams; any other subclass gets a
        // ClassCastException here, after the log step.
        AnimationParams animationParams = (AnimationParams) this;

        // A true flag measures that coordinate as a fraction of the view's own size, false as
        // pixels; e.g. fromXRelative with fromX 1.0 starts one full view width to the right.
        int fromXType = animationParams.fromXRelative ? Animation.RELATIVE_TO_SELF : Animation.ABSOLUTE;
        int toXType = animationParams.toXRelative ? Animation.RELATIVE_TO_SELF : Animation.ABSOLUTE;
        int fromYType = animationParams.fromYRelative ? Animation.RELATIVE_TO_SELF : Animation.ABSOLUTE;
        int toYType = animationParams.toYRelative ? Animation.RELATIVE_TO_SELF : Animation.ABSOLUTE;

        TranslateAnimation animation = new TranslateAnimation(
                fromXType, animationParams.fromX, toXType, animationParams.toX, fromYType, animationParams.fromY,
                toYType, animationParams.toY
        );
        animation.setFillBefore(false);
        animation.setFillAfter(animationParams.fillAfter);
        animation.setDuration(animationParams.duration);
        animation.setInterpolator(animationParams.interpolator);

        // The reset runs only after the values were copied into the animation, so it affects the
        // next call, not this one.
        if (this.restoreDefaults) {
            this.duration = DEFAULT_DURATION;
            this.interpolator = DEFAULT_INTERPOLATOR;
            this.fillAfter = true;
        }

        if (this.prepareOnAnimate) {
            this.prepare();
        }

        return animation;
    }

    public abstract void prepare();

    /**
     * Every instance of the same class gives the same value, because the hash comes from the
     * class's string form rather than from the object.
     */
    public final int classHashCode() {
        return String.valueOf(this.getClass()).hashCode();
    }
    
    static {
        // Read once when the class loads, from the platform's medium animation time resource.
        DEFAULT_DURATION = Resources.getSystem().getInteger(android.R.integer.config_mediumAnimTime);
        DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    }
}
