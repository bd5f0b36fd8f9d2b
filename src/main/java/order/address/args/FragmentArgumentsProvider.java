/*
 * Works the same way as SyneLixArguments but for the address-editing container fragment: id 0
 * yields its argument Bundle, and any other id yields the fragment itself.
 */
package order.address.args;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.lanlalix.features.order.edit.container.EditOrderAddressContainerFragment;

public final class FragmentArgumentsProvider implements Function0 {

    // 0 returns the fragment's arguments, anything else the fragment itself
    public final int id;

    public final EditOrderAddressContainerFragment fragment;

    public FragmentArgumentsProvider(EditOrderAddressContainerFragment editOrderAddressContainerFragment, int id) {
        this.id = id;
        this.fragment = editOrderAddressContainerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                EditOrderAddressContainerFragment editOrderAddressContainerFragment = this.fragment;
                Bundle arguments = editOrderAddressContainerFragment.getArguments();
                // A missing Bundle is treated as a usage error and raises an IllegalStateException
                // with the fragment in the message, so callers never receive null.
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + editOrderAddressContainerFragment + " has null arguments");
            }
            default:
                return this.fragment;
        }
    }
}
