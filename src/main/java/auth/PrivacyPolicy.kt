package auth

import navigation.NavigationKey

/** Navigation target: the privacy policy, opened from the phone screen's policy link. */
class PrivacyPolicy : NavigationKey()
