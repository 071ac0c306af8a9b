package com.lorretec;

import android.view.WindowManager;

public final class WindowUtils {
    /**
     * Lets the window extend into the display cutout on the short edges.
     */
    public static void setCutoutMode(WindowManager.LayoutParams lp) {
        // Only lp changes; the window sees it once these params are applied to it.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
