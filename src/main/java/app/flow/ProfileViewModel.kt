/*
 * Holds profile screen state and sends each ProfileAction to a coroutine or an analytics call.
 * Most clicks launch ProfileActionCoroutine with their own number. Toggles and logout have
 * coroutines of their own. Screen start launches PayOrderJob and subscribes to address and profile
 * streams, whose emissions come back through OptionConsumer. The coroutines share this view model,
 * change its state through updateState, send events and report failures through showError.
 */
package app.flow

import app.address.AddressDataSource
import app.logging.Logger2
import androidx.lifecycle.viewModelScope
import base.OrderDetailState
import app.device.SchedulersKt
import app.device.StringResolver
import snackbar.SnackbarType
import app.payment.dialog.PayOrderJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import message.MessageData
import analytics.AnalyticsHub
import repository.ProfileRepository
import ru.lanlalix.recipient.R
import schedulers.applySchedulers
import session.logout.SessionManager
import app.client.holder.ApiHolder

/**
 * The state starts with a null first field and five false flags.
 */
public class ProfileViewModel(
    val authUseCase: SessionManager,
    val router: ProfileRepository,
    val notifications: AddressDataSource,
    val scheduler: SchedulersKt,
    val resourceProvider: StringResolver,
    val tracker: ApiHolder,
    val analytics: AnalyticsHub,
) : OrderDetailState<ProfileState>(ProfileState(null, false, false, false, false, false)) {

    var flag = true

    /**
     * This only writes state, and PushToggleCoroutine uses it to undo its optimistic change.
     */
    suspend fun updatePushEnabled(enabled: Boolean) {
        updateState { it.copy(advertisingPushEnabled = enabled) }
    }

    /**
     * The message falls back to the default text when the throwable has none, as with
     * RuntimeException().
     */
    suspend fun showError(error: Throwable) {
        updateState { it.copy(isLoading = false) }
        Logger2.d(error)
        events.send(
            ShowMessageEvent(
                MessageData(
                    title = resourceProvider.resolve(R.string.default_error_title),
                    message = error.message
                        ?: resourceProvider.resolve(R.string.default_error_message),
                    type = SnackbarType.SNACKBAR
                )
            )
        )
    }

    /**
     * Вызов действий
     */
    fun handleAction(action: ProfileAction) {
        // Each branch returns at once, because its work runs in coroutines on viewModelScope,
        // which is cancelled when the view model is cleared.
        when (action) {
            ConstantState.RATE_CLICKED ->
                viewModelScope.launch { ProfileActionCoroutine(this@ProfileViewModel, 1).run() }
            is FlagState ->
                viewModelScope.launch { FlagUpdateCoroutine(this@ProfileViewModel, action.value).run() }
            is OtherFlagState -> {
                // The comparison runs against needSignAgreement, and with no profile null differs
                // from both true and false, so the coroutine always starts.
                if (state.value.profile?.needSignAgreement != action.value) {
                    viewModelScope.launch { PushToggleCoroutine(this@ProfileViewModel, action.value).run() }
                }
            }
            ConstantState.SCREEN_STARTED -> {
                viewModelScope.launch { PayOrderJob(this@ProfileViewModel).run() }
                // Every SCREEN_STARTED adds two more subscriptions to disposables. Address
                // emissions go to OptionConsumer with kind 0, and errors are logged through
                // ProfileErrorHandler.
                disposables.a(
                    notifications.address.applySchedulers(scheduler)
                        .f(OptionConsumer(this, 0), ProfileErrorHandler.errorHandler)
                )
                // Only emissions that hold a profile are passed on
                val presentProfiles = go.k(router.profile, ProfileErrorHandler.optionFilter, 1)
                // Filtered profile emissions go to OptionConsumer with kind 1, which unwraps the
                // Profile.
                disposables.a(
                    go.i_2(presentProfiles).applySchedulers(scheduler)
                        .f(OptionConsumer(this, 1), ao.d_2.e)
                )
            }
            ConstantState.ADDRESSES_CLICKED ->
                viewModelScope.launch { ProfileActionCoroutine(this@ProfileViewModel, 2).run() }
            ConstantState.LOGOUT_CLICKED ->
                viewModelScope.launch { ProfileLoadCoroutine(this@ProfileViewModel).loadProfile() }
            ConstantState.FILTERS_CLICKED ->
                viewModelScope.launch { ProfileActionCoroutine(this@ProfileViewModel, 0).run() }
            ConstantState.CITY_CLICKED ->
                viewModelScope.launch { ProfileActionCoroutine(this@ProfileViewModel, 9).run() }
            ConstantState.INFO_CLICKED ->
                viewModelScope.launch { ProfileActionCoroutine(this@ProfileViewModel, 3).run() }
            ConstantState.ABOUT_CLICKED ->
                viewModelScope.launch { ProfileActionCoroutine(this@ProfileViewModel, 4).run() }
            ConstantState.EDIT_PROFILE_CLICKED ->
                viewModelScope.launch { ProfileActionCoroutine(this@ProfileViewModel, 5).run() }
            ConstantState.CONFIRM_EMAIL_CLICKED ->
                viewModelScope.launch { ProfileActionCoroutine(this@ProfileViewModel, 6).run() }
            ConstantState.CONFIRM_PHONE_CLICKED ->
                viewModelScope.launch { ProfileActionCoroutine(this@ProfileViewModel, 7).run() }
            ConstantState.SBP_CLICKED ->
                viewModelScope.launch { ProfileActionCoroutine(this@ProfileViewModel, 10).run() }
            ConstantState.RATE_CARD_CLICKED -> {
                tracker.analytics.logEvent("App_rating_tap_card")
                // The event is logged before the launch, and this branch names Dispatchers.Main
                // explicitly.
                viewModelScope.launch(Dispatchers.Main) { ProfileActionCoroutine(this@ProfileViewModel, 8).run() }
            }
            // Banner and push-system taps only log analytics and change no state.
            BannerTapAction -> {
                analytics.logEvent("tap_banner_profile")
            }
            PushSystemTapAction -> {
                analytics.logEvent("tap_push_system", mapOf("source" to "profile"))
            }
        }
    }
}
