/*
 * Holds the integer resource IDs for the OAuth list widget's note and its per-provider title
 * strings.
 */
package com.vk.id.multibranding;

public abstract class R$string {
    public static int vkid_oauth_list_widget_note = 2132018134;
    public static int vkid_oauth_list_widget_title_mail = 2132018135;
    public static int vkid_oauth_list_widget_title_ok = 2132018136;
    public static int vkid_oauth_list_widget_title_vk = 2132018137;
}
