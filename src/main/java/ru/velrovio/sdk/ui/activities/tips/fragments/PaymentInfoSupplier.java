/*
 * Defers opening one of three links from the payment info screen as a Kotlin Function0, capturing
 * the fragment and a text string at construction. caseId 0 calls openTermsLink, 1 calls
 * openPrivacyLink and any other value calls openOfferLink, each with the same text. invoke returns
 * the handler's result.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

import kotlin.jvm.functions.Function0;

/**
 * Анонимный класс действий со строковым аргументом на экране оплаты.
 */
public final class PaymentInfoSupplier implements Function0<Object> {
    public final int caseId;
    public final PaymentInfoFragment fragment;
    public final String text;

    public PaymentInfoSupplier(PaymentInfoFragment fragment, String text, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                return PaymentInfoFragment.openTermsLink(this.fragment, this.text);
            }
            case 1: {
                return PaymentInfoFragment.openPrivacyLink(this.fragment, this.text);
            }
            default: {
                return PaymentInfoFragment.openOfferLink(this.fragment, this.text);
            }
        }
    }
}
