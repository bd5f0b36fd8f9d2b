/*
 * Stores arguments for one of two composables and replays them when Compose invokes it with a
 * Composer: kind 0 calls MainNavigation.NavigationTab and kind 1 calls m0.q0_2.c. The two kinds
 * share the same fields, so onChange holds a Function1 for kind 0 but an m0_2 text style for kind
 * 1. Each constructor sets kind to match what it stored, which keeps the cast in invoke valid.
 */
package app.main;

import app.navigation.MainNavigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.format.m0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ComposeCall implements Function2 {
    public final Modifier content;
    public final int flags;
    public final Object onChange;
    public final boolean enabled;
    public final int height;
    public final int kind;
    public final String text;
    public final int trailing;
    public final int style;
    public final int width;

    /**
     * Kind 1: the parameter named width is stored in style and width2 in width, matching the order
     * in which m0.q0_2.c takes them.
     */
    public ComposeCall(String str, Modifier modifier, m0_2 textStyleValue, int width, boolean z, int height, int width2, int flags, int trailing) {
        this.kind = 1;
        this.text = str;
        this.content = modifier;
        this.onChange = textStyleValue;
        this.style = width;
        this.enabled = z;
        this.height = height;
        this.width = width2;
        this.flags = flags;
        this.trailing = trailing;
    }

    /**
     * Kind 0: the fields follow the parameter order of NavigationTab, and here too the parameter
     * named width is stored in style.
     */
    public ComposeCall(Modifier modifier, String str, boolean z, int width, Function1 function1, int height, int width2, int flags, int trailing) {
        this.kind = 0;
        this.content = modifier;
        this.text = str;
        this.enabled = z;
        this.style = width;
        this.onChange = function1;
        this.height = height;
        this.width = width2;
        this.flags = flags;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object source, Object dest) {
        // Any kind other than 0 takes the text branch.
        switch (this.kind) {
            case 0:
                ((Integer) dest).getClass();
                // Bit 0 is set on flags before updateChangedFlags in both kinds. trailing is
                // forwarded unchanged.
                int tabFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MainNavigation.NavigationTab(this.content, this.text, this.enabled, this.style, (Function1) this.onChange, this.height, this.width, (Composer) source, tabFlags, this.trailing);
                break;
            default:
                ((Integer) dest).getClass();
                int textFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                m0.q0_2.c(this.text, this.content, (m0_2) this.onChange, this.style, this.enabled, this.height, this.width, (Composer) source, textFlags, this.trailing);
                break;
        }
        return Unit.INSTANCE;
    }
}
