package auth

import smscode.RequestCodeEffect

/**
 * Effect of the phone screen: opens the SMS code screen for the code [request] names.
 */
data class OpenScreen(val request: RequestCodeEffect)
