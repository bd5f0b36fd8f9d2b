package app.auth

data class SmsCodeInputState(
    val phone: String,
    val code: String,
    val errorMessage: String?,
    val timerResend: Int,
    val isLoading: Boolean,
    val confirmationId: String?,
    val captchaToken: String?,
    val featureFlagNewAuthEnabled: Boolean = true
) {
    /**
     * A captcha is requested only while nothing is loading and no token is held yet.
     */
    val canRequestCaptcha: Boolean = !isLoading && captchaToken == null

    // Resend is allowed once the resend delay has run out
    val canResend: Boolean = timerResend <= 0
}
