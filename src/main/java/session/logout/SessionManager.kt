package session.logout

import analytics.AnalyticsHub
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.PreferencesHolder
import jallera.UserState
import app.logging.Logger2
import app.orders.OrdersListStore
import profile.Profile
import app.push.token.PushTokenRepository
import app.profile.data.ProfileRepository
import ru.lanlalix.features.profile.model.dto.LogoutRequest
import auth.remote.AuthApiService
import ru.lanlalix.features.auth.data.dto.DeleteAccountRequest

class SessionManager(
    private val api: ProfileRepository,
    private val prefs: PreferencesHolder,
    private val tokenProvider: PushTokenRepository,
    private val cache: OrdersListStore,
    private val listeners: AnalyticsHub,
    /** The account's deletion (DELETE v1/profile/delete), for [deleteAccount]. */
    private val authApi: AuthApiService,
) {

    /** The current user's profile as the screens observe it; null until loaded and after logout. */
    private val _profile = MutableLiveData<Profile?>(null)
    val profile: LiveData<Profile?> = _profile

    /** The profile repository as the screens read it: its api and its preferences. */
    val settingsRepository: ProfileRepository get() = api

    private var currentUser =
        UserState(
            _profile = null,
        )
        // Each change of the user is published to [profile], from whichever thread made it.
        set(value) {
            field = value
            _profile.postValue(value.profile)
        }

    /**
     * The loaded profile replaces the cached user, so ensureUser returns it later without another
     * request.
     */
    suspend fun fetchUser(forceRefresh: Boolean): Profile {
        val response = api.updateSubscription(forceRefresh)
        currentUser = UserState(response)
        return response
    }

    suspend fun loadUser(forceRefresh: Boolean): Profile {
        val profile = api.updateMarketing(forceRefresh)
        currentUser = UserState(profile)
        return profile
    }

    fun logout() {
        // Read the id before the state is reset below, so the log line still carries it.
        val id = currentUser.profile?.id
        Logger2.info("logout, userId: $id")
        // Without this token, HeadersInterceptor stops sending the Token header.
        prefs.preferences.edit().remove("USER_TOKEN").apply()
        currentUser = UserState(_profile = null)
        with(cache) {
            pendingOrders.clear()
            deliveredOrders.clear()
            archivedOrders.clear()
        }
        listeners.trackers.forEach { it.logout() }
        listeners.settings.preferences.edit().clear().apply()
    }

    suspend fun login(firstName: String, lastName: String): Profile {
        val profile = api.updateName(firstName, lastName)
        currentUser = UserState(profile)
        return profile
    }

    /**
     * A cached profile is returned as is, with no request and no tracker updates.
     */
    suspend fun ensureUser() =
        currentUser.profile ?: run {
            val response = api.fetchProfile()
            // Checked again after the suspending fetch, so trackers get the user id only if no
            // profile was stored in the meantime.
            if (currentUser.profile == null) {
                val id = response.id.toString()
                listeners.trackers.forEach { it.setUserId(id) }
            }
            listeners.trackers.forEach { it.setUserProperty(listeners.logger.getVersionName(true)) }
            currentUser = UserState(response)
            response
        }

    suspend fun logoutRemote() {
        // Any failure in fetching the token or logging out remotely is only logged.
        runCatching {
            val currentToken = tokenProvider.readToken()?.newToken
            val token =
                currentToken
                    ?: tokenProvider.firebaseTokenProvider.fetchFcmToken()
            api.api.logout(LogoutRequest(token))
        }.onFailure { Logger2.error(it) }
        // Local logout always runs, even when the remote call failed.
        logout()
    }

    /**
     * Deletes the user's account on the server (DELETE v1/profile/delete with the [reason]) and
     * then ends the session here as [logout] does, so the next start shows the log-in screen.
     */
    suspend fun deleteAccount(reason: String) {
        authApi.deleteAccount(DeleteAccountRequest(reason))
        logout()
    }
}
