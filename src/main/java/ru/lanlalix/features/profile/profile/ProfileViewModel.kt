package ru.lanlalix.features.profile.profile

import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.commands.NavigationCommand
import app.commands.OpenAuth
import app.commands.OpenDeleteAccount
import app.commands.OpenLink
import app.commands.OpenMyAddress
import app.commands.OpenNextScreen
import app.commands.OpenPolicyDetails
import app.commands.OpenPrivacyPolicy
import app.flow.MessageEffect
import app.flow.NavigationEffect
import app.flow.ProfileEffect
import app.flow.ProfileState
import app.profile.data.ProfileRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import message.MessageData
import profile.Profile
import ru.lanlalix.features.profile.profile.presentation.ProfileAction
import session.logout.SessionManager
import snackbar.SnackbarType
import timber.log.Timber

/**
 * The profile tab's view model, behind profile.ui.ProfileRoute: it loads the signed-in user's
 * profile (GET v1/profile) into [state] and carries out the screen's [ProfileAction]s. The push
 * switches go through [SessionManager] (PUT v1/profile, which answers the changed profile), log
 * out through [SessionManager.logoutRemote]; where the screen goes next is sent to [effects].
 */
class ProfileViewModel(
    private val repository: ProfileRepository,
    private val sessionManager: SessionManager,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ProfileState(null, false, false, false, false, false))

    /** The screen's state, which profile.ui.ProfileContent draws. */
    val state: StateFlow<ProfileState> = mutableState.asStateFlow()

    private val effectChannel = Channel<ProfileEffect>(Channel.BUFFERED)

    /** Where to go and what to show, once each, for the profile's fragment. */
    val effects: Flow<ProfileEffect> = effectChannel.receiveAsFlow()

    /** Loads the profile again; a failure is shown as a message and keeps the profile shown. */
    fun loadProfile() = request { repository.fetchProfile() }

    /** Carries out one action of the screen. */
    fun onAction(action: ProfileAction) {
        val profile = state.value.profile
        when (action) {
            ProfileAction.EditProfile -> profile?.let { navigate(OpenNextScreen(it.firstName, it.lastName)) }
            ProfileAction.EditAddress -> navigate(OpenMyAddress)
            ProfileAction.OpenSurvey -> profile?.survey?.let { navigate(OpenLink(it.surveyUrl)) }
            is ProfileAction.AvatarClick -> action.avatar.url?.let { navigate(OpenLink(it)) }
            is ProfileAction.OpenNotificationSettings -> action.context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, action.context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // A tap on a switch's row does something only while the switch is disabled.
            is ProfileAction.OrderStatusesClick -> if (action.notificationsDisabled) showPushDisabledDialog(true)
            is ProfileAction.PromotionsClick -> if (action.notificationsDisabled) showPushDisabledDialog(true)
            is ProfileAction.OrderStatusesChanged -> request { sessionManager.fetchUser(action.checked) }
            is ProfileAction.PromotionsChanged -> {
                mutableState.update { it.copy(advertisingPushEnabled = action.checked) }
                request { sessionManager.loadUser(action.checked) }
            }
            ProfileAction.ConfirmPushDisabledDialog, ProfileAction.DismissPushDisabledDialog ->
                showPushDisabledDialog(false)
            ProfileAction.OpenUserAgreement -> navigate(OpenPolicyDetails)
            ProfileAction.OpenPrivacyPolicy -> navigate(OpenPrivacyPolicy)
            ProfileAction.LogOut -> mutableState.update { it.copy(showLogOutDialog = true) }
            ProfileAction.DismissLogOut -> mutableState.update { it.copy(showLogOutDialog = false) }
            ProfileAction.ConfirmLogOut -> {
                mutableState.update { it.copy(showLogOutDialog = false, isLoading = true) }
                viewModelScope.launch {
                    sessionManager.logoutRemote()
                    effectChannel.send(NavigationEffect(OpenAuth))
                }
            }
            ProfileAction.DeleteAccount -> mutableState.update { it.copy(showDeleteAccountDialog = true) }
            ProfileAction.DismissDeleteAccountDialog -> mutableState.update { it.copy(showDeleteAccountDialog = false) }
            ProfileAction.ConfirmDeleteAccount -> {
                mutableState.update { it.copy(showDeleteAccountDialog = false) }
                profile?.let { navigate(OpenDeleteAccount(it.phone)) }
            }
        }
    }

    private fun showPushDisabledDialog(show: Boolean) = mutableState.update { it.copy(showPushDisabledDialog = show) }

    private fun navigate(command: NavigationCommand) {
        viewModelScope.launch { effectChannel.send(NavigationEffect(command)) }
    }

    /**
     * Runs a request that answers the profile: the answer replaces the shown profile; a failure
     * keeps it and is sent as a message.
     */
    private fun request(block: suspend () -> Profile) {
        mutableState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            runCatching { block() }
                .onSuccess { profile ->
                    mutableState.update {
                        it.copy(profile = profile, isLoading = false, advertisingPushEnabled = profile.advertisingPushEnabled == true)
                    }
                }
                .onFailure { error ->
                    Timber.d(error)
                    mutableState.update {
                        it.copy(isLoading = false, advertisingPushEnabled = it.profile?.advertisingPushEnabled == true)
                    }
                    effectChannel.send(MessageEffect(MessageData(message = error.message, type = SnackbarType.SNACKBAR)))
                }
        }
    }
}
