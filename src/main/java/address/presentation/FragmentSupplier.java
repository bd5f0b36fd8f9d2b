/*
 * Lazy supplier for FormAddAddressFragment whose kind picks the result. Kind 0 returns the
 * fragment's arguments Bundle, and any other kind returns the fragment itself.
 */
package address.presentation;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.lanlalix.features.profile.address.presentation.add.form.FormAddAddressFragment;

public final class FragmentSupplier implements Function0 {
    public final int kind;
    public final FormAddAddressFragment fragment;

    public FragmentSupplier(FormAddAddressFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FormAddAddressFragment formAddAddressFragment = this.fragment;
                Bundle arguments = formAddAddressFragment.getArguments();
                // Kind 0 fails if the arguments are null, with a message like "Fragment
                // <fragment's toString> has null arguments", so the caller never receives a null
                // Bundle.
                if (arguments != null) {
                    return arguments;
                }
                StringBuilder sb = new StringBuilder("Fragment ");
                sb.append(formAddAddressFragment);
                sb.append(" has null arguments");
                throw new IllegalStateException(sb.toString());
            default:
                return this.fragment;
        }
    }
}
