/*
 * Forwards clicks on the payment error screen to PaymentErrorFragment, with the caseId fixed at
 * construction choosing the handler. 0 calls onRetryClick and any other value calls onCloseClick.
 * The fragment and the clicked view are handed to the static handler unchanged.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

import android.view.View;

/**
 * Анонимный класс обработчика нажатия на кнопки экрана ошибки оплаты.
 */
public final class PaymentErrorClickListener implements View.OnClickListener {
    public final int caseId;
    public final PaymentErrorFragment fragment;

    public PaymentErrorClickListener(PaymentErrorFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                PaymentErrorFragment.onRetryClick(this.fragment, view);
                return;
            }
            default: {
                PaymentErrorFragment.onCloseClick(this.fragment, view);
                return;
            }
        }
    }
}
