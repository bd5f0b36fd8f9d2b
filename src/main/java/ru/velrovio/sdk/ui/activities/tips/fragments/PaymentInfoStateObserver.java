/*
 * Observes LiveData on the payment info screen while carrying one extra argument whose type
 * depends on caseId. With caseId 0 the argument is the screen binding and the value is
 * PublicIdData, both forwarded to onPublicIdLoaded. With any other caseId the argument is a
 * PayType and the value is a BasicResponse, forwarded to onPayTypeResponse.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

import androidx.lifecycle.Observer;

import ru.velrovio.sdk.databinding.FragmentPaymentInfoBinding;
import ru.velrovio.sdk.helpers.PayType;
import ru.velrovio.sdk.network.BasicResponse;
import ru.velrovio.sdk.network.models.PublicIdData;

/**
 * Анонимный класс обозревателя изменения данных на экране оплаты.
 */
public final class PaymentInfoStateObserver implements Observer {
    public final int caseId;
    public final PaymentInfoFragment fragment;
    // FragmentPaymentInfoBinding для случая 0, PayType для случая 1
    public final Object argument;

    /**
     * The constructor does not check that argument matches caseId. A mismatch only shows up as a
     * ClassCastException the first time onChanged runs.
     */
    public PaymentInfoStateObserver(PaymentInfoFragment fragment, Object argument, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
        this.argument = argument;
    }

    @Override
    public final void onChanged(final Object value) {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                PaymentInfoFragment.onPublicIdLoaded(this.fragment, (FragmentPaymentInfoBinding)this.argument, (PublicIdData)value);
                return;
            }
            default: {
                PaymentInfoFragment.onPayTypeResponse(this.fragment, (PayType)this.argument, (BasicResponse)value);
                return;
            }
        }
    }
}
