/*
 * Wraps two static PaymentFailureFragment handlers as a Kotlin Function1 that takes
 * PaymentPageData. caseId 0 forwards to onPageDataLoaded and any other value to onPageDataChanged.
 * Both get the same cast argument, and invoke returns their result.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

import kotlin.jvm.functions.Function1;

import ru.velrovio.sdk.network.models.PaymentPageData;

/**
 * Анонимный класс коллбэков для экрана неудачной оплаты.
 */
public final class PaymentFailureCallback implements Function1 {
    public final int caseId;
    public final PaymentFailureFragment fragment;

    public PaymentFailureCallback(PaymentFailureFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object value) {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                return PaymentFailureFragment.onPageDataLoaded(this.fragment, (PaymentPageData)value);
            }
            default: {
                return PaymentFailureFragment.onPageDataChanged(this.fragment, (PaymentPageData)value);
            }
        }
    }
}
