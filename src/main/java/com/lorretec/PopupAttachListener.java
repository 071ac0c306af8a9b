/*
 * Ties a popup's lifetime to a view: when the view leaves its window, the listener unregisters
 * itself and destroys the popup, so this happens at most once per registration.
 */
package com.lorretec;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public final class PopupAttachListener implements View.OnAttachStateChangeListener {
    public final BasePopupWindow popupWindow;

    @Override
    public final void onViewAttachedToWindow(View v) {
    }
    @Override
    public final void onViewDetachedFromWindow(View v) {
        v.removeOnAttachStateChangeListener(this);
        this.popupWindow.onDestroy();
    }

    public PopupAttachListener(BasePopupWindow popupWindow) {
        super();
        this.popupWindow = popupWindow;
    }
}
