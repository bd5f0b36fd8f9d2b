/*
 * Dispatches each clickable element of the payment info screen to its own static
 * PaymentInfoFragment handler through one listener class, using the caseId given at construction.
 * Each element gets its own instance, and the clicked view is passed through to the handler.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

import android.view.View;

/**
 * Анонимный класс обработчика нажатия на кнопки экрана оплаты.
 */
public final class PaymentInfoClickListener implements View.OnClickListener {
    public final int caseId;
    public final PaymentInfoFragment fragment;

    public PaymentInfoClickListener(PaymentInfoFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int caseId = this.caseId;
        // caseId 0 closes, 1 pays by card, 2 goes to onGooglePayClick, 3 to onSbpPayClick, 4 fee,
        // 5 agreement, 6 privacy, 7 comment and 8 rating. Any caseId outside 0 to 8, not only 9,
        // falls to the default and calls onAvatarClick.
        switch (caseId) {
            case 0: {
                PaymentInfoFragment.onCloseClick(this.fragment, view);
                return;
            }
            case 1: {
                PaymentInfoFragment.onCardPayClick(this.fragment, view);
                return;
            }
            case 2: {
                PaymentInfoFragment.onGooglePayClick(this.fragment, view);
                return;
            }
            case 3: {
                PaymentInfoFragment.onSbpPayClick(this.fragment, view);
                return;
            }
            case 4: {
                PaymentInfoFragment.onFeeClick(this.fragment, view);
                return;
            }
            case 5: {
                PaymentInfoFragment.onAgreementClick(this.fragment, view);
                return;
            }
            case 6: {
                PaymentInfoFragment.onPrivacyClick(this.fragment, view);
                return;
            }
            case 7: {
                PaymentInfoFragment.onCommentClick(this.fragment, view);
                return;
            }
            case 8: {
                PaymentInfoFragment.onRatingClick(this.fragment, view);
                return;
            }
            default: {
                PaymentInfoFragment.onAvatarClick(this.fragment, view);
                return;
            }
        }
    }
}
