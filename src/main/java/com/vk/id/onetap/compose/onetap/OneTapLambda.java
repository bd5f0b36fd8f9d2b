/*
 * Routes a single invoke call to one of four one-tap handlers, chosen by the kind tag. Kinds 0 to
 * 2 cast the target to DefinitionFunction and the argument to AccessToken.
 */
package com.vk.id.onetap.compose.onetap;

import com.vk.id.AccessToken;
import com.vk.id.VKIDUser;

import app.core.StateHolder;

import kotlin.jvm.functions.Function1;

import callback.DefinitionFunction;

public final class OneTapLambda implements Function1 {
    public final int kind;
    public final Object target;

    public OneTapLambda(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return OneTapKt$OneTap$14.onAccessToken((DefinitionFunction) this.target, (AccessToken) obj);
        }
        if (i == 1) {
            return OneTapKt$OneTap$14$LargeOneTap$1.onAccessToken((DefinitionFunction) this.target, (AccessToken) obj);
        }
        // Any kind outside 0 to 2 expects a StateHolder target and a VKIDUser argument instead.
        if (i != 2) {
            return OneTapKt$OneTap$14.onUserLoaded((StateHolder) this.target, (VKIDUser) obj);
        }
        return OneTapKt$OneTap$14$LargeOneTap$1.onOtherAccessToken((DefinitionFunction) this.target, (AccessToken) obj);
    }
}
