/*
 * Logs a yes-or-no answer as a Sms_code_result analytics event through the stored AnalyticsHub.
 */
package app.sms;

import java.util.Map;

import analytics.AnalyticsHub;

import app.util.HashCombiner;

public final class SmsCodeReporter {
    public final AnalyticsHub account;

    public SmsCodeReporter(AnalyticsHub account) {
        this.account = account;
    }

    public final void sendResult(boolean question) {
        AnalyticsHub analyticsHub = account;
        // true maps to answer=granted and false to not_granted; the event map has only this one
        // key.
        String answer = question ? "granted" : "not_granted";

        Map map = HashCombiner.mapOfPair("answer", answer);
        AnalyticsHub.logEvent(analyticsHub, "Sms_code_result", map, null, 4);
    }
}
