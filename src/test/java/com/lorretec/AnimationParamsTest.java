/*
 * Checks that AnimationParams turns its settings (translation, relative flags, duration,
 * fill-after and interpolator) into a TranslateAnimation, and that the next build falls back to
 * the defaults. When Logger.enabled is set, the build also logs its config under the
 * AnimationParams tag.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnimationParamsTest {
    /** Where the animation puts a 100 x 50 view in a 400 x 200 parent at the given time. */
    private static float[] translation(TranslateAnimation animation, float time) {
        // initialize resolves relative values against the view's own size, so a relative x of -1
        // on a 100-wide view becomes -100 px.
        animation.initialize(100, 50, 400, 200);
        Transformation t = new Transformation();
        // time is a fraction of the duration: 0 samples the start and 1 the end.
        animation.getTransformation(animation.getStartTime() + (long) (time * animation.getDuration()), t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        // Matrix entries 2 and 5 are the x and y translation.
        return new float[]{values[2], values[5]};
    }

    @Test
    public void settingsAreCopiedThenReset() {
        AnimationParams params = new AnimationParams();
        assertEquals(400, AnimationConfig.DEFAULT_DURATION);
        params.fromX = -1f;
        params.fromXRelative = true;
        params.toY = 30f;
        params.duration = 1000;
        params.fillAfter = false;
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        params.interpolator = interpolator;

        TranslateAnimation animation = params.toAnimation();
        // A start time of 0 fixes the origin that translation() offsets from.
        animation.setStartTime(0);
        assertEquals(1000, animation.getDuration());
        assertFalse(animation.getFillAfter());
        assertSame(interpolator, animation.getInterpolator());
        float[] start = translation(animation, 0);
        // -1 relative × view width 100 = -100 px; y starts at 0.
        assertEquals(-100f, start[0], 0.01f);
        assertEquals(0f, start[1], 0.01f);
        // toY is absolute, so the y shift at the end is exactly 30 px.
        assertEquals(30f, translation(animation, 1)[1], 0.01f);

        // The flag is static, so it is switched on only around this build and then back off.
        Logger.enabled.set(true);
        TranslateAnimation next = params.toAnimation();
        Logger.enabled.set(false);
        // The logged duration of 400 shows that the 1000 set earlier was cleared after the first
        // build.
        assertTrue(ShadowLog.getLogsForTag("AnimationParams").get(0).msg.startsWith("BaseConfig{interpolator=AccelerateDecelerateInterpolator, duration=400"));
        next.setStartTime(0);
        assertEquals(400, next.getDuration());
        assertTrue(next.getFillAfter());
        assertSame(AnimationConfig.DEFAULT_INTERPOLATOR, next.getInterpolator());
        // With the settings reset, both ends of the translation are 0.
        assertEquals(0f, translation(next, 0)[0], 0.01f);
        assertEquals(0f, translation(next, 1)[1], 0.01f);
    }
}
