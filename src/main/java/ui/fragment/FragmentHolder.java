package ui.fragment;

import androidx.fragment.app.o0_2;

/**
 * Holds one o0_2 reference, set at construction and never reassigned.
 */
public final class FragmentHolder {
    public final o0_2 fragment;

    public FragmentHolder(o0_2 fragment) {
        this.fragment = fragment;
    }
}
