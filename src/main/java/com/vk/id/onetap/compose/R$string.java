/*
 * Holds the integer resource IDs for the one-tap button labels. Most actions come as a set of
 * strings distinguished only by suffix: a plain form, an "_as" form and a "_with_vkid" form.
 * Picking a label therefore means choosing an action and then a suffix.
 */
package com.vk.id.onetap.compose;

public abstract class R$string {
    /**
     * This pair has a full form and a "_short" form instead of the usual suffix set.
     */
    public static int vkid_auth_use_another_account = 2132018115;
    public static int vkid_auth_use_another_account_short = 2132018116;
    /**
     * From here on each action follows the plain, "_as" and "_with_vkid" pattern, and the three
     * IDs of a set are consecutive values.
     */
    public static int vkid_calculate = 2132018117;
    public static int vkid_calculate_as = 2132018118;
    public static int vkid_calculate_with_vkid = 2132018119;
    public static int vkid_get = 2132018120;
    public static int vkid_get_as = 2132018121;
    public static int vkid_get_with_vkid = 2132018122;
    /**
     * Log-in has a fourth entry, a "_short" form of the "_with_vkid" label.
     */
    public static int vkid_log_in = 2132018130;
    public static int vkid_log_in_as = 2132018131;
    public static int vkid_log_in_with_vkid = 2132018132;
    public static int vkid_log_in_with_vkid_short = 2132018133;
    public static int vkid_open = 2132018138;
    public static int vkid_open_as = 2132018139;
    public static int vkid_open_with_vkid = 2132018140;
    public static int vkid_order = 2132018141;
    public static int vkid_order_as = 2132018142;
    public static int vkid_order_with_vkid = 2132018143;
    public static int vkid_participate = 2132018144;
    public static int vkid_participate_as = 2132018145;
    public static int vkid_participate_with_vkid = 2132018146;
    public static int vkid_place_order = 2132018147;
    public static int vkid_place_order_as = 2132018148;
    public static int vkid_place_order_with_vkid = 2132018149;
    public static int vkid_send_request = 2132018169;
    public static int vkid_send_request_as = 2132018170;
    public static int vkid_send_request_with_vkid = 2132018171;
    public static int vkid_sign_up = 2132018175;
    public static int vkid_sign_up_as = 2132018176;
    public static int vkid_sign_up_with_vkid = 2132018177;
}
