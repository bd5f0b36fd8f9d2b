/*
 * Holds the integer resource IDs for the one-tap compose icons and spinner drawable.
 */
package com.vk.id.onetap.compose;

public abstract class R$drawable {
    public static int vkid_icon_blue = 2131231325;
    public static int vkid_icon_white = 2131231326;
    public static int vkid_spinner = 2131231338;
}
