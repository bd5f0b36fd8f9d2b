/*
 * Observes a LiveData value on the payment info screen and forwards each change to a static
 * PaymentInfoFragment handler, along with a captured data object and the screen binding. The
 * constructor used fixes caseId: the one taking PaymentPageData sets 0 and the one taking
 * PublicIdData sets 1. This keeps data matching the cast in onChanged.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

import androidx.lifecycle.Observer;

import ru.velrovio.sdk.databinding.FragmentPaymentInfoBinding;
import ru.velrovio.sdk.models.PaymentInfoData;
import ru.velrovio.sdk.network.models.PaymentPageData;
import ru.velrovio.sdk.network.models.PublicIdData;

/**
 * Анонимный класс обозревателя изменения данных на экране оплаты.
 */
public final class PaymentInfoBindingObserver implements Observer {
    public final int caseId;
    // PaymentPageData для случая 0, PublicIdData для случая 1
    public final Object data;
    public final FragmentPaymentInfoBinding binding;
    public final PaymentInfoFragment fragment;

    public PaymentInfoBindingObserver(PaymentPageData data, FragmentPaymentInfoBinding binding, PaymentInfoFragment fragment) {
        this.caseId = 0;
        this.data = data;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                // Case 0 expects the observed value to be a boxed Double, which the cast unboxes;
                // unboxing a null value throws NullPointerException.
                PaymentInfoFragment.onAmountChanged((PaymentPageData)this.data, this.binding, this.fragment, (double)value);
                return;
            }
            default: {
                // Reached only for caseId 1, where data holds PublicIdData and the observed value
                // is PaymentInfoData.
                PaymentInfoFragment.onPaymentInfoChanged(this.fragment, (PublicIdData)this.data, this.binding, (PaymentInfoData)value);
                return;
            }
        }
    }

    /**
     * The parameter order differs from the other constructor, and that is what tells the two
     * apart; this one sets caseId 1.
     */
    public PaymentInfoBindingObserver(PaymentInfoFragment fragment, FragmentPaymentInfoBinding binding, PublicIdData data) {
        this.caseId = 1;
        this.fragment = fragment;
        this.data = data;
        this.binding = binding;
    }
}
