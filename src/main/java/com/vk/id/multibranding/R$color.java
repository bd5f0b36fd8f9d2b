/*
 * Holds the integer resource IDs for the colors used by the multibranding widgets, read as mutable
 * static int fields.
 */
package com.vk.id.multibranding;

public abstract class R$color {
    public static int vkid_black_alpha12 = 2131100584;
    public static int vkid_steel_gray_400 = 2131100591;
    public static int vkid_text_dark_primary = 2131100592;
    public static int vkid_transparent = 2131100595;
    public static int vkid_white = 2131100598;
    public static int vkid_white_alpha12 = 2131100599;
}
