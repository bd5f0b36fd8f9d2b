// Stand-in for the VK ID SDK (not served here): the start-of-sign-in callbacks of AuthActivity; it draws nothing.
package com.vk.id.internal.auth;

import kotlin.Unit;

/**
 * Callbacks of {@link AuthActivity} when a sign-in starts. The stand-in's sign-in happens in
 * OneTap, so these do nothing.
 */
public final class AuthActivity$handleStartAuth$1 {
    private AuthActivity$handleStartAuth$1() {
    }

    /** Error handler: ignores the error and returns Unit. */
    public static Object a(Throwable error) {
        return Unit.INSTANCE;
    }

    /** Start step for the activity: the stand-in starts nothing and returns Unit. */
    public static Object b(AuthActivity activity, Object value) {
        return Unit.INSTANCE;
    }
}
