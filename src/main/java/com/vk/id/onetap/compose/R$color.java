/*
 * Holds the integer resource IDs for the one-tap compose colors. Several names, such as
 * vkid_black_alpha12 and vkid_white, also appear in the multibranding color table with the same
 * values.
 */
package com.vk.id.onetap.compose;

public abstract class R$color {
    public static int vkid_azure_300 = 2131100577;
    public static int vkid_azure_A100 = 2131100578;
    public static int vkid_black = 2131100583;
    public static int vkid_black_alpha12 = 2131100584;
    public static int vkid_transparent = 2131100595;
    public static int vkid_ui_background_secondary_alpha = 2131100596;
    public static int vkid_ui_dark_background_secondary_alpha = 2131100597;
    public static int vkid_white = 2131100598;
    public static int vkid_white_alpha12 = 2131100599;
}
