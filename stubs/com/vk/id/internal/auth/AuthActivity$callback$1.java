// Stand-in for the VK ID SDK (not served here): the browser-tab callback of AuthActivity; it does nothing.
package com.vk.id.internal.auth;

/**
 * The callback that {@link AuthActivity} hands to a browser tab. The callers only pass it to the
 * binder that relays the tab's events; the stand-in opens no tab.
 */
public final class AuthActivity$callback$1 {
}
