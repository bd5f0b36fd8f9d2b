/*
 * Holds the integer resource IDs for the captcha drawables as static fields.
 */
package com.vk.id.captcha;

public abstract class R$drawable {
    public static int antenna = 2131230849;
    public static int logo_vkid = 2131231121;
}
