package app.sms;

import analytics.AnalyticsHub;

import app.profile.ProfileRepository;

public final class CredentialPair {
    public final AnalyticsHub account;
    public final ProfileRepository profile;

    /**
     * Both references are stored exactly as given, with no null checks.
     */
    public CredentialPair(AnalyticsHub smsReceiverAccount, ProfileRepository smsReceiverProfile) {
        account = smsReceiverAccount;
        profile = smsReceiverProfile;
    }
}
