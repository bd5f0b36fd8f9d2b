/*
 * Holds the integer resource IDs for the captcha screen's views, looked up by field name.
 */
package com.vk.id.captcha;

public abstract class R$id {
    public static int antenna = 2131361963;
    public static int progress_bar = 2131362689;
    public static int retry_btn = 2131362720;
    public static int vkid_logo = 2131363110;
    public static int webview = 2131363121;
}
