/*
 * Serializable reload callback whose onReload does nothing, so a reload request has no effect.
 */
package com.lorretec;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.io.Serializable;

public final class ReloadListener implements Callback.OnReloadListener, Serializable {
    @Override // com.kingja.loadsir.callback.Callback.OnReloadListener
    public final void onReload(View v) {
    }
}
