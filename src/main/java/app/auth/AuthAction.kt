package app.auth

/**
 * An action of the phone and SMS-code log-in screen, handed to [PhoneAuthViewModel.onAction]:
 * the phone or code typed, a token, or one of the fixed [ActionKind] requests.
 */
interface AuthAction
