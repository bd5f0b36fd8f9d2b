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

    // 30 is the full resend delay in seconds
    val canResend: Boolean = timerResend <= 0 || timerResend == 30
}
