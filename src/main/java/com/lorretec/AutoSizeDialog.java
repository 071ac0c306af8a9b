package com.lorretec;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.github.tvbox.osc.R$style;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Dialog that takes the activity's AutoSize density and display-cutout setting before it is shown.
 */
public abstract class AutoSizeDialog extends Dialog {
    public AutoSizeDialog(Context context) {
        super(context, R$style.CustomDialogStyle);
    }

    public AutoSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowManager.LayoutParams lp;
        // Cutout attributes exist only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            lp = this.getWindow().getAttributes();
            WindowUtils.setCutoutMode(lp);
            this.getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        float f;
        boolean baseOnWidth;
        // Density is adapted only for an Activity context; an Activity without CustomAdapt uses
        // size 0 and width-based scaling.
        // The dialog's context is a ContextThemeWrapper around the one it was created with.
        Context context = ((ContextWrapper) getContext()).getBaseContext();
        if(context instanceof Activity) {
            if (context == null || !(context instanceof CustomAdapt)) {
                f = 0;
            }
            else {f = ((CustomAdapt)context).getSizeInDp();}
            if (context == null || !(context instanceof CustomAdapt)) {baseOnWidth = true;}
            else baseOnWidth = ((CustomAdapt) context).isBaseOnWidth();
            AutoSize.autoConvertDensity((Activity) context, f, baseOnWidth);
        }
        // Flag 8 is set before show and cleared after the UI flags are applied, so the window is
        // not focusable until then.
        this.getWindow().setFlags(8, 8);
        super.show();
        this.getWindow().getDecorView().setSystemUiVisibility(
                this.getWindow().getDecorView().getSystemUiVisibility() | 0x100 | 0x200 | 0x400 | 2 | 4 | 4096);
        this.getWindow().clearFlags(8);
    }
}
