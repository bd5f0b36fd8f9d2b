package auth

import app.auth.AuthAction

/**
 * An action of the phone login screen (phone typed, country picked, VK ID token received) that
 * the view hands to the view model's onAction. The same type as the log-in flow's [AuthAction],
 * which the screen's dispatcher hands on to [PhoneAuthViewModel.onAction].
 */
typealias PhoneAuthAction = AuthAction
