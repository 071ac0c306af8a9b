package com.bumptech.glide;

public final class R {
  /**
   * Constants map string resource names to the int IDs used to look them up at runtime. Fields are
   * not final, so their values can be reassigned when this library's resources are merged into an
   * app.
   */
  public static final class string {
    /**
     * Private constructor: the class only holds static fields and is never instantiated.
     */
    private string() {}

    public static int abc_action_bar_home_description = 0x7f100000;

    public static int abc_action_bar_up_description = 0x7f100001;

    public static int abc_action_menu_overflow_description = 0x7f100002;

    public static int abc_action_mode_done = 0x7f100003;

    public static int abc_activity_chooser_view_see_all = 0x7f100004;

    public static int abc_activitychooserview_choose_application = 0x7f100005;

    public static int abc_capital_off = 0x7f100006;

    public static int abc_capital_on = 0x7f100007;

    public static int abc_menu_alt_shortcut_label = 0x7f100008;

    public static int abc_menu_ctrl_shortcut_label = 0x7f100009;

    public static int abc_menu_delete_shortcut_label = 0x7f10000a;

    public static int abc_menu_enter_shortcut_label = 0x7f10000b;

    public static int abc_menu_function_shortcut_label = 0x7f10000c;

    public static int abc_menu_meta_shortcut_label = 0x7f10000d;

    public static int abc_menu_shift_shortcut_label = 0x7f10000e;

    public static int abc_menu_space_shortcut_label = 0x7f10000f;

    public static int abc_menu_sym_shortcut_label = 0x7f100010;

    public static int abc_prepend_shortcut_label = 0x7f100011;

    public static int abc_search_hint = 0x7f100012;

    public static int abc_searchview_description_clear = 0x7f100013;

    public static int abc_searchview_description_query = 0x7f100014;

    public static int abc_searchview_description_search = 0x7f100015;

    public static int abc_searchview_description_submit = 0x7f100016;

    public static int abc_searchview_description_voice = 0x7f100017;

    public static int abc_shareactionprovider_share_with = 0x7f100018;

    public static int abc_shareactionprovider_share_with_application = 0x7f100019;

    public static int abc_toolbar_collapse_description = 0x7f10001a;

    /**
     * The ID jumps from 0x7f10001a to 0x7f10007c here, so IDs need not be contiguous; code must look
     * them up by name, never compute one from another.
     */
    public static int search_menu_title = 0x7f10007c;

    public static int status_bar_notification_info_overflow = 0x7f10007d;
  }
}
