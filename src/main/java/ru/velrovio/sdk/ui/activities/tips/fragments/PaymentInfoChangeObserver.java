/*
 * Observes LiveData on the payment info screen and hands each new value to PaymentInfoFragment.
 * With caseId 0 the value is cast to PaymentPageData and sent to onPaymentPageChanged. With any
 * other caseId it is cast to BasicResponse and sent to onPayResponse, so a value of another type
 * fails the cast.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

import androidx.lifecycle.Observer;

import ru.velrovio.sdk.network.BasicResponse;
import ru.velrovio.sdk.network.models.PaymentPageData;

/**
 * Анонимный класс обозревателя изменения данных на экране оплаты.
 */
public final class PaymentInfoChangeObserver implements Observer {
    public final int caseId;
    public final PaymentInfoFragment fragment;

    public PaymentInfoChangeObserver(PaymentInfoFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                PaymentInfoFragment.onPaymentPageChanged(this.fragment, (PaymentPageData)value);
                return;
            }
            default: {
                PaymentInfoFragment.onPayResponse(this.fragment, (BasicResponse)value);
                return;
            }
        }
    }
}
