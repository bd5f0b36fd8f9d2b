/*
 * Loads the profile for ProfileViewModel and puts the result into its state. run posts a state
 * update, then fetches the profile through profileInteractor. On success it logs the banner event
 * and posts the content. On failure it shows the valid cached profile, if any, and passes the
 * error to handleError.
 */
package app.payment.dialog

import profilescreen.ProfileContentUpdate
import profilescreen.ProfileStateUpdate
import app.flow.ProfileViewModel

internal class ProfileRefreshJob(
    private val viewModel: ProfileViewModel,
) {
    suspend fun run() {
        val result = runCatching {
            viewModel.updateState(ProfileStateUpdate(2, null, 2))
            viewModel.profileInteractor.getProfile()
        }
        result.onSuccess { profile ->
            // The banner event is logged only once
            if (profile.banner != null && viewModel.shouldLogBanner) {
                viewModel.shouldLogBanner = false
                viewModel.analyticsHub.logEvent("banner_profile")
            }
            viewModel.updateState(ProfileContentUpdate(profile, null, 2))
        }
        // A successful fetch has no exception, so run returns here and only failures reach the
        // fallback.
        val error = result.exceptionOrNull() ?: return
        viewModel.updateState(ProfileStateUpdate(2, null, 3))
        // Falls back to the cached profile, if there is one
        val cache = viewModel.profileInteractor.cache
        // An invalid cache counts as empty, so no content update is posted.
        val cached = if (cache.isValid()) cache.value else null
        if (cached != null) {
            viewModel.updateState(ProfileContentUpdate(cached, null, 3))
        }
        viewModel.handleError(error)
    }
}
