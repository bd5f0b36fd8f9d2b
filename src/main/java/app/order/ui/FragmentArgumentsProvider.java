/*
 * Function0 bound to one SearchOrderFragment whose result is chosen by kind, fixed at
 * construction; each invoke() reads the arguments from the fragment again instead of caching them.
 */
package app.order.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ru.lanlalix.features.order.search.SearchOrderFragment;

/**
 * {@code kind} 0 returns the fragment's arguments (failing when they are missing),
 * any other value returns the fragment itself.
 */
public final class FragmentArgumentsProvider implements kotlin.jvm.functions.Function0 {

    public final SearchOrderFragment fragment;

    public final int kind;

    public FragmentArgumentsProvider(final SearchOrderFragment fragment, int kind) {
    	this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
    	switch (kind) {
    	case 0:
            Fragment fragment1 = fragment;
            Bundle args = fragment1.getArguments();
            // A missing Bundle throws instead of returning null, so callers can use the result
            // without a null check.
            if (args == null) {
                throw new IllegalStateException("Fragment " + fragment1 + " has null arguments");
            } else
                return args;

    	default:
            return fragment;
    	}

    }
}
