/*
 * Supplies a fragment value by index. Case 0 returns the fragment's arguments Bundle and throws
 * IllegalStateException when that Bundle is null. Every other index returns the fragment itself.
 */
package app.order.change;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import ru.lanlalix.features.orderDetail.presentation2.OrderDetailTwoFragment;

public final class FragmentArgumentsProvider implements Function0 {
    public final int caseIndex;
    public final OrderDetailTwoFragment fragment;

    public FragmentArgumentsProvider(OrderDetailTwoFragment orderDetailTwoFragment, int i) {
        this.caseIndex = i;
        this.fragment = orderDetailTwoFragment;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Fragment argumentFragment = this.fragment;
                Bundle arguments = argumentFragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // The message includes the fragment's toString, so the failing instance can be
                // identified.
                throw new IllegalStateException("Fragment " + argumentFragment + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
