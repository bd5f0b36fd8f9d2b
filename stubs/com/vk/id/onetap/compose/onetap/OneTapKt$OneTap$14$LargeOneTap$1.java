// Stand-in for the VK ID OneTap SDK (not served here): the large OneTap's callbacks that OneTapFailCallback and OneTapLambda call.
package com.vk.id.onetap.compose.onetap;

import com.vk.id.AccessToken;
import com.vk.id.VKIDAuthFail;
import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.onetap.common.OneTapStyle;

import java.util.Map;

import kotlin.Unit;

/** Callbacks of the large OneTap button. The stand-in's button calls onAuth itself, so these do nothing. */
public final class OneTapKt$OneTap$14$LargeOneTap$1 {
    private OneTapKt$OneTap$14$LargeOneTap$1() {
    }

    /** Failure callback: ignores the failure and returns Unit. */
    public static Object onFail(Map params, Object callback, VKIDAuthFail fail) {
        return Unit.INSTANCE;
    }

    /** Failure callback of the other providers: ignores the failure and returns Unit. */
    public static Object onOtherFail(Map params, Object callback, VKIDAuthFail fail) {
        return Unit.INSTANCE;
    }

    /** Token callback: ignores the token and returns Unit. */
    public static Object onAccessToken(Object callback, AccessToken token) {
        return Unit.INSTANCE;
    }

    /** Token callback of the other providers: ignores the token and returns Unit. */
    public static Object onOtherAccessToken(Object callback, AccessToken token) {
        return Unit.INSTANCE;
    }

    /** Applies the button's style to the sign-in parameters: the stand-in changes nothing, returns Unit. */
    public static Object applyStyle(OneTapStyle style, Map params, VKIDAuthParams.Builder builder) {
        return Unit.INSTANCE;
    }
}
