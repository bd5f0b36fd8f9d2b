package app.flow

import profile.Profile

/**
 * What the profile screen shows: the loaded [profile] (null until it came), whether a request
 * [isLoading], which of its confirmation dialogs is open, and the promotion switch's value while
 * its request runs ([advertisingPushEnabled]).
 */
data class ProfileState(
    val profile: Profile?,
    val isLoading: Boolean,
    val showLogOutDialog: Boolean,
    val showPushDisabledDialog: Boolean,
    val showDeleteAccountDialog: Boolean,
    val advertisingPushEnabled: Boolean,
)
