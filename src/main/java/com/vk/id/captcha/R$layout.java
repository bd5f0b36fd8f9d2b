/*
 * Holds the integer resource IDs for the captcha layouts as static fields.
 */
package com.vk.id.captcha;

public abstract class R$layout {
    public static int vk_captcha_no_internet_fragment = 2131558695;
    public static int vkcaptcha_activity = 2131558696;
}
