package com.lorretec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.github.tvbox.osc.R;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Dialog that takes the activity's AutoSize density and display-cutout setting before it is shown.
 */
public abstract class AutoSizeDialog extends Dialog {
    public AutoSizeDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    public AutoSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Cutout attributes exist only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            WindowUtils.setCutoutMode(lp);
            this.getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // Density is adapted only for an Activity context; an Activity without CustomAdapt uses
        // size 0 and width-based scaling.
        // The dialog's context is a ContextThemeWrapper around the one it was created with.
        Context context = ((ContextWrapper) getContext()).getBaseContext();
        if (context instanceof Activity) {
            float sizeInDp = 0;
            boolean baseOnWidth = true;
            if (context instanceof CustomAdapt) {
                sizeInDp = ((CustomAdapt) context).getSizeInDp();
                baseOnWidth = ((CustomAdapt) context).isBaseOnWidth();
            }
            AutoSize.autoConvertDensity((Activity) context, sizeInDp, baseOnWidth);
        }
        // The flag is set before show and cleared after the UI flags are applied, so the window is
        // not focusable until then.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        this.getWindow().getDecorView().setSystemUiVisibility(
                this.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
