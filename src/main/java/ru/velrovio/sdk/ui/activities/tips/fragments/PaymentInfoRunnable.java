/*
 * Packages three captcha actions of PaymentInfoFragment as a Runnable, picked by caseId. Case 0
 * calls resetCaptcha and case 1 calls the nested CaptchaJavaScriptInterface.onCaptchaSuccess. Any
 * other value calls onCaptchaError. Each handler receives only the fragment.
 */
package ru.velrovio.sdk.ui.activities.tips.fragments;

/**
 * Анонимный класс задач, выполняемых для экрана оплаты.
 */
public final class PaymentInfoRunnable implements Runnable {
    public final int caseId;
    public final PaymentInfoFragment fragment;

    public PaymentInfoRunnable(PaymentInfoFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                PaymentInfoFragment.resetCaptcha(this.fragment);
                return;
            }
            case 1: {
                PaymentInfoFragment.CaptchaJavaScriptInterface.onCaptchaSuccess(this.fragment);
                return;
            }
            default: {
                PaymentInfoFragment.CaptchaJavaScriptInterface.onCaptchaError(this.fragment);
                return;
            }
        }
    }
}
