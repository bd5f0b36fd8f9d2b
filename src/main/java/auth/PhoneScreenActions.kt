package auth

/** The phone screen was shown: loads the country codes and logs the first launch once. */
object OnScreenStart : PhoneAuthAction

/** Next was tapped: requests the code for a valid phone, else shows the format error. */
object OnNextClicked : PhoneAuthAction

/** The clear button was tapped: empties the phone and its error. */
object OnClearClicked : PhoneAuthAction

/** Retry after a failed request: requests the code again for the current phone. */
object OnSmsRetryClicked : PhoneAuthAction

/** The privacy policy link was tapped. */
object OnPrivacyClicked : PhoneAuthAction

/** The terms of use link was tapped. */
object OnTermsClicked : PhoneAuthAction

/** The country code drop-down was opened. */
object OnCountryMenuOpened : PhoneAuthAction

/** The country code drop-down was dismissed without a choice. */
object OnCountryMenuDismissed : PhoneAuthAction

/** The consent row was tapped: flips whether the policies are accepted. */
object OnPoliciesToggled : PhoneAuthAction

/** The consent checkbox was set to [checked]. */
data class OnPoliciesChecked(val checked: Boolean) : PhoneAuthAction
