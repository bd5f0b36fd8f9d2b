/*
 * Holds the integer resource ID of the raw pins resource used by networking.
 */
package com.vk.id.network;

public abstract class R$raw {
    public static int vkid_cacerts_pins = 2131951622;
}
