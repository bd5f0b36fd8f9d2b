package ru.lanlalix.features.profile.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.data.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.Profile
import timber.log.Timber

/**
 * The profile tab's view model. It loads the signed-in user's profile (GET v1/profile through
 * [ProfileRepository.fetchProfile]) as soon as it is made and keeps it in [state], with whether a
 * load is running and the message of a failed one, for [ProfileScreen] to show.
 */
class ProfileViewModel(
    private val repository: ProfileRepository,
) : ViewModel() {

    /**
     * What the profile screen shows: the loaded [profile] (null until the first load succeeds),
     * whether a load [isLoading], and the message of the last failed load ([error], null if none).
     */
    data class State(
        val profile: Profile? = null,
        val isLoading: Boolean = false,
        val error: String? = null,
    )

    private val mutableState = MutableStateFlow(State())

    /** The screen's state, which [ProfileScreen] collects and redraws from. */
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        loadProfile()
    }

    /**
     * Loads the profile again. A success replaces the shown profile and clears the error; a failure
     * keeps the profile shown so far and records the failure's message.
     */
    fun loadProfile() {
        mutableState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            runCatching { repository.fetchProfile() }
                .onSuccess { profile -> mutableState.update { State(profile = profile) } }
                .onFailure { error ->
                    Timber.d(error)
                    mutableState.update { it.copy(isLoading = false, error = error.message ?: error.toString()) }
                }
        }
    }
}
