/*
 * Exposes three static PaymentInfoFragment handlers as one Kotlin Function1, choosing by caseId
 * and casting value to match. Case 0 passes a Double amount to onAmountInput and case 1 a
 * BasicResponse to onVerifyResponse. Any other caseId passes an Editable to onCommentChanged.
 * invoke returns the handler's result.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

import android.text.Editable;

import kotlin.jvm.functions.Function1;

import ru.velrovio.sdk.network.BasicResponse;

/**
 * Анонимный класс коллбэков для экрана оплаты.
 */
public final class PaymentInfoCallback implements Function1 {
    public final int caseId;
    public final PaymentInfoFragment fragment;

    public PaymentInfoCallback(PaymentInfoFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object value) {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                return PaymentInfoFragment.onAmountInput(this.fragment, (Double)value);
            }
            case 1: {
                return PaymentInfoFragment.onVerifyResponse(this.fragment, (BasicResponse)value);
            }
            default: {
                return PaymentInfoFragment.onCommentChanged(this.fragment, (Editable)value);
            }
        }
    }
}
