/*
 * Runs AutoSizeDialog under Robolectric against two activities: one implementing CustomAdapt with
 * a width-based 240dp design size, and a plain one. The show helper builds an anonymous subclass
 * and shows it at once. Assertions then read the activity's display metrics and the dialog
 * window's attributes, so the dialog's setup must be done by the time show returns.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.WindowManager;

import com.github.tvbox.osc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.jessyan.autosize.internal.CustomAdapt;

@RunWith(RobolectricTestRunner.class)
public class AutoSizeDialogTest {
    /**
     * Declares a design 240dp wide, so adapting sets density to the screen width in pixels divided
     * by 240.
     */
    public static class AdaptedActivity extends Activity implements CustomAdapt {
        @Override
        public boolean isBaseOnWidth() {
            return true;
        }

        @Override
        public float getSizeInDp() {
            return 240;
        }
    }

    private static AutoSizeDialog show(Activity activity) {
        // The subclass overrides nothing, so only AutoSizeDialog's own behaviour runs.
        AutoSizeDialog dialog = new AutoSizeDialog(activity) {
        };
        dialog.show();
        return dialog;
    }

    @Test
    public void dialogTakesDensityCutoutAndFullScreenFlags() {
        Activity activity = Robolectric.buildActivity(AdaptedActivity.class).setup().get();
        float width = activity.getResources().getDisplayMetrics().widthPixels;
        AutoSizeDialog dialog = show(activity);

        // For example, a 480-pixel-wide screen must give a density of 2.0; the tolerance absorbs
        // float rounding.
        assertEquals(width / 240, activity.getResources().getDisplayMetrics().density, 0.001f);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, lp.layoutInDisplayCutoutMode);
        // The dialog window must stay focusable, so FLAG_NOT_FOCUSABLE must be clear.
        assertEquals(0, lp.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // Masking with the same flags checks that all six immersive bits are set while ignoring
        // any others.
        assertEquals(flags, dialog.getWindow().getDecorView().getSystemUiVisibility() & flags);

        assertEquals("CustomDialogStyle", activity.getResources().getResourceEntryName(R.style.CustomDialogStyle));
        // windowNoTitle, read from the dialog's own theme, must be true; the attribute array is
        // recycled after reading.
        TypedArray attributes = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowNoTitle});
        assertTrue(attributes.getBoolean(0, false));
        attributes.recycle();
    }

    @Test
    public void plainActivityKeepsItsDensity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        float density = activity.getResources().getDisplayMetrics().density;
        show(activity);
        // Without CustomAdapt, showing the dialog must leave the density exactly unchanged.
        assertEquals(density, activity.getResources().getDisplayMetrics().density, 0f);
    }
}
