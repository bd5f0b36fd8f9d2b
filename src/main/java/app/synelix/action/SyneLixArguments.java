/*
 * Lazily supplies either the fragment's argument Bundle or the fragment itself, depending on the
 * id given at construction.
 */
package app.synelix.action;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.lanlalix.features.order.tiles.push.SyneLixActionFragment;

public final class SyneLixArguments implements Function0 {

    // 0 returns the fragment's arguments, anything else the fragment itself
    public final int id;

    public final SyneLixActionFragment fragment;

    public SyneLixArguments(SyneLixActionFragment syneLixActionFragment, int i2) {
        this.id = i2;
        this.fragment = syneLixActionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                SyneLixActionFragment syneLixActionFragment = this.fragment;
                Bundle arguments = syneLixActionFragment.getArguments();
                // Reading arguments before the fragment has any fails fast with an
                // IllegalStateException that names the fragment, rather than returning null.
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + syneLixActionFragment + " has null arguments");
            }
            default:
                return this.fragment;
        }
    }
}
