/*
 * Routes a single invoke call to one of four one-tap handlers, chosen by the kind tag. Kinds 0 to
 * 2 treat state as a DefinitionFunction and the argument as a VKIDAuthFail. Any other kind treats
 * state as a OneTapStyle and the argument as a VKIDAuthParams.Builder. Every branch also passes
 * along the shared params map.
 */
package com.vk.id.onetap.compose.onetap;

import com.vk.id.VKIDAuthFail;
import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.onetap.common.OneTapStyle;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import callback.DefinitionFunction;

public final class OneTapFailCallback implements Function1 {
    public final int kind;
    public final Object state;
    public final Map params;

    /**
     * The caller supplies the kind; only 0, 1 or 2 match the DefinitionFunction stored here, and
     * any other value would fail on the OneTapStyle cast.
     */
    public OneTapFailCallback(Map map, DefinitionFunction definitionFunction, int i) {
        this.kind = i;
        this.params = map;
        this.state = definitionFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return OneTapKt$OneTap$14.onFail(this.params, (DefinitionFunction) this.state, (VKIDAuthFail) obj);
        }
        if (i == 1) {
            return OneTapKt$OneTap$14$LargeOneTap$1.onFail(this.params, (DefinitionFunction) this.state, (VKIDAuthFail) obj);
        }
        if (i != 2) {
            return OneTapKt$OneTap$14$LargeOneTap$1.applyStyle((OneTapStyle) this.state, this.params, (VKIDAuthParams.Builder) obj);
        }
        return OneTapKt$OneTap$14$LargeOneTap$1.onOtherFail(this.params, (DefinitionFunction) this.state, (VKIDAuthFail) obj);
    }

    /**
     * Always uses kind 3, so invoke reaches the style-applying branch.
     */
    public OneTapFailCallback(OneTapStyle oneTapStyle, Map map) {
        this.kind = 3;
        this.state = oneTapStyle;
        this.params = map;
    }
}
