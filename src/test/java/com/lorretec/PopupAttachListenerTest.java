/*
 * Checks that PopupAttachListener, registered on an anchor view, destroys its BasePopupWindow when
 * the anchor is detached, and does so only on the first detach. A second test only checks that
 * ReloadListener.onReload runs on a plain view without throwing.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import razerdp.basepopup.BasePopupWindow;

@RunWith(RobolectricTestRunner.class)
public class PopupAttachListenerTest {
    @Test
    public void detachingTheAnchorDestroysThePopupOnce() {
        // A one-element array lets the anonymous subclass count calls, since captured locals must
        // be effectively final.
        int[] calls = {0};
        BasePopupWindow popup = new BasePopupWindow() {
            @Override
            public void onDestroy() {
                calls[0]++;
                super.onDestroy();
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View anchor = new View(activity);
        anchor.addOnAttachStateChangeListener(new PopupAttachListener(popup));

        // Attaching and detaching twice must still produce exactly one destroy.
        root.addView(anchor);
        root.removeView(anchor);
        root.addView(anchor);
        root.removeView(anchor);
        assertEquals(1, calls[0]);
    }

    @Test
    public void reloadRunsOnAView() {
        new ReloadListener().onReload(new View(Robolectric.buildActivity(Activity.class).get()));
    }
}
