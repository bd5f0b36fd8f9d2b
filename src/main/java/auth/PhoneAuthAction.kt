package auth

/**
 * An action of the phone login screen (phone typed, country picked, VK ID token received) that
 * the view handles to the view model's onAction.
 */
sealed interface PhoneAuthAction
