package ui.fragment;

import androidx.fragment.app.FragmentActivity;

/**
 * Holds one activity reference, set at construction and never reassigned.
 */
public final class FragmentHolder {
    public final FragmentActivity fragment;

    public FragmentHolder(FragmentActivity fragment) {
        this.fragment = fragment;
    }
}
