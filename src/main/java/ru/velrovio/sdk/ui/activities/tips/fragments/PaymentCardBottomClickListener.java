/*
 * Forwards a click on the card payment screen to a static handler of PaymentCardBottomFragment
 * picked by caseId: 0 goes to onPayClick and any other value to onCloseClick. The clicked view is
 * passed through, and each button needs its own instance carrying its own caseId.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

import android.view.View;

/**
 * Анонимный класс обработчика нажатий на экране оплаты картой.
 */
public final class PaymentCardBottomClickListener implements View.OnClickListener {
    public final int caseId;
    public final PaymentCardBottomFragment fragment;

    public PaymentCardBottomClickListener(PaymentCardBottomFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                PaymentCardBottomFragment.onPayClick(this.fragment, view);
                return;
            }
            default: {
                PaymentCardBottomFragment.onCloseClick(this.fragment, view);
                return;
            }
        }
    }
}
