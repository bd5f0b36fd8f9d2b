/*
 * Adapts static callbacks of PaymentCardBottomFragment to the Kotlin Function1 interface. caseId
 * chooses which callback invoke forwards to and what the argument is cast to. The handler's return
 * value goes back unchanged to the caller of invoke.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.velrovio.sdk.models.PaymentInfoData;
import ru.velrovio.sdk.network.BasicResponse;
import ru.velrovio.sdk.network.models.PaymentPageData;

/**
 * Анонимный класс коллбэков для экрана оплаты.
 */
public final class PaymentCardBottomCallback implements Function1 {
    public final int caseId;
    public final PaymentCardBottomFragment fragment;

    public PaymentCardBottomCallback(PaymentCardBottomFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object value) {
        final int caseId = this.caseId;
        // Case 0 takes a BasicResponse for onPaymentResponse, 1 a List for onCardsLoaded, 2
        // PaymentPageData and 3 PaymentInfoData. Any other caseId treats value as a BasicResponse
        // for onSavedCardResponse. A value of the wrong type for the chosen case throws
        // ClassCastException.
        switch (caseId) {
            case 0: {
                return PaymentCardBottomFragment.onPaymentResponse(this.fragment, (BasicResponse)value);
            }
            case 1: {
                return PaymentCardBottomFragment.onCardsLoaded(this.fragment, (List)value);
            }
            case 2: {
                return PaymentCardBottomFragment.onPaymentPageLoaded(this.fragment, (PaymentPageData)value);
            }
            case 3: {
                return PaymentCardBottomFragment.onPaymentInfoLoaded(this.fragment, (PaymentInfoData)value);
            }
            default: {
                return PaymentCardBottomFragment.onSavedCardResponse(this.fragment, (BasicResponse)value);
            }
        }
    }
}
