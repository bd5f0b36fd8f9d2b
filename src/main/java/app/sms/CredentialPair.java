/*
 * Immutable pair of an AnalyticsHub and a PreferenceHolder, kept in public final fields.
 */
package app.sms;

import analytics.AnalyticsHub;

import app.ui2.PreferenceHolder;

public final class CredentialPair {
    public final AnalyticsHub account;
    public final PreferenceHolder profile;

    public CredentialPair(AnalyticsHub smsReceiverAccount, PreferenceHolder smsReceiverProfile) {
        account = smsReceiverAccount;
        profile = smsReceiverProfile;
    }
}
