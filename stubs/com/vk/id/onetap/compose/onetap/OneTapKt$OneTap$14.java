// Stand-in for the VK ID OneTap SDK (not served here): the OneTap callbacks that OneTapFailCallback and OneTapLambda call.
package com.vk.id.onetap.compose.onetap;

import com.vk.id.AccessToken;
import com.vk.id.VKIDAuthFail;
import com.vk.id.VKIDUser;

import java.util.Map;

import kotlin.Unit;

/** Callbacks of the OneTap button. The stand-in's button calls onAuth itself, so these do nothing. */
public final class OneTapKt$OneTap$14 {
    private OneTapKt$OneTap$14() {
    }

    /** Failure callback: ignores the failure and returns Unit. */
    public static Object onFail(Map params, Object callback, VKIDAuthFail fail) {
        return Unit.INSTANCE;
    }

    /** Token callback: ignores the token and returns Unit. */
    public static Object onAccessToken(Object callback, AccessToken token) {
        return Unit.INSTANCE;
    }

    /** User callback: ignores the user and returns Unit. */
    public static Object onUserLoaded(Object state, VKIDUser user) {
        return Unit.INSTANCE;
    }
}
