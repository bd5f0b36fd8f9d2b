/*
 * Routes clicks on the SBP payment screen to static handlers of PaymentSbpFragment, using the
 * caseId set at construction. 0 calls onBackClick, 1 onOpenBankClick, and any other value
 * onSearchClick, so each button needs its own instance. The clicked view is passed through
 * unchanged.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

import android.view.View;

/**
 * Анонимный класс обработчика нажатия на кнопки экрана оплаты через СБП.
 */
public final class PaymentSbpClickListener implements View.OnClickListener {
    public final int caseId;
    public final PaymentSbpFragment fragment;

    public PaymentSbpClickListener(PaymentSbpFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                PaymentSbpFragment.onBackClick(this.fragment, view);
                return;
            }
            case 1: {
                PaymentSbpFragment.onOpenBankClick(this.fragment, view);
                return;
            }
            default: {
                PaymentSbpFragment.onSearchClick(this.fragment, view);
                return;
            }
        }
    }
}
