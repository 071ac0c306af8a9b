/*
 * Stand-in for LoadSir's Callback (not on Maven Central): only its reload listener.
 */
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }
}
