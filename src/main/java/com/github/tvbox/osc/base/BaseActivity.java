package com.github.tvbox.osc.base;

import android.app.Activity;

/**
 * Base of the app's activities.
 */
public abstract class BaseActivity extends Activity {
    public static float screenRatio;
}
