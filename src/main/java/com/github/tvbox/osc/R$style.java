package com.github.tvbox.osc;

/**
 * Holds the integer id of the style resource, pinned by res/values/public.xml. The field is not
 * final, like the fields of the R$string classes.
 */
public final class R$style {
    private R$style() {}

    public static int CustomDialogStyle = 0x7f0f0000;
}
