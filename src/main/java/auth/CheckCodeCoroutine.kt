/*
 * Runs the code-check step. It first marks the state as loading, then asks the view model's config
 * for a user profile. On success it registers the profile's phone with the push client, clears the
 * preferences cache, flags success and sends a navigation effect to AdditionalInfoDestination. On
 * failure it clears loading, flags the error and stores a message chosen by the exception type.
 */
package auth

import timber.log.Timber
import com.elvevan.android.push_x.auth.SubscriberIdType
import errors.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import navigation.AdditionalInfoDestination
import ru.lanlalix.network.ErrorNetworkException

class CheckCodeCoroutine(
    private val viewModel: PhoneAuthViewModel
) {
    suspend fun collectValue(scope: CoroutineScope) {
        viewModel.updateState { it.copy(isLoading = true) }
        // Failures from ensureUser, other than cancellation, are captured here instead of thrown,
        // so the error branch can report them.
        val result = runCatching { viewModel.config.ensureUser() }
        val profilePay = result.getOrNull()
        if (profilePay != null) {
            val tmpPhoneNumber = profilePay.phone
            val subscriberIdType = SubscriberIdType.PHONE_NUMBER
            // Hands the phone number to the push SDK as the subscriber id
            val pushClient = pushsdk.PushHolder.client
            // When no push client is held, registration is skipped and the success path still
            // continues.
            if (pushClient != null) {
                pushClient.auth().updateSubscriber(app.auth2.LoginDataModel(tmpPhoneNumber, subscriberIdType))
            }

            viewModel.preferences.clearCache()
            viewModel.updateState { it.copy(isLoading = false, isSuccess = true) }
            Timber.i("checkCode success")
            viewModel.effects.send(PhoneInputEffect(AdditionalInfoDestination))
        } else {
            val error = result.exceptionOrNull() ?: return
            // Cancellation is rethrown so the coroutine actually stops instead of showing a
            // cancelled job as an error.
            if (error is CancellationException) throw error
            viewModel.updateState { it.copy(isLoading = false, isError = true) }
            // An ErrorNetworkException supplies its own message. Any other error gets one of two
            // fixed strings, depending on isNetworkError.
            val tmpMessage = when (error) {
                is ErrorNetworkException -> {
                    error.message
                }
                else -> {
                    if (isNetworkError(error)) {
                        "Нет соединения с интернетом"
                    } else {
                        "Попробуйте еще раз"
                    }
                }
            }
            // This is a second update, so observers may briefly see isError set before
            // errorMessage and isValid change.
            viewModel.updateState {
                it.copy(errorMessage = tmpMessage, isValid = false)
            }
        }
    }
}
