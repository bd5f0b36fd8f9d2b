/*
 * Holds the integer resource IDs for the three provider icons used by multibranding.
 */
package com.vk.id.multibranding;

public abstract class R$drawable {
    public static int vkid_mail_icon_blue = 2131231327;
    public static int vkid_ok_icon_yellow = 2131231328;
    public static int vkid_vk_icon_blue = 2131231340;
}
