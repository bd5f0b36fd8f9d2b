package app.orders.detail

import profile.Profile

/**
 * State of the order detail screen as far as it concerns the signed-in user: the [profile] as it
 * was read when the state was last copied, null until the profile has been loaded.
 */
data class OrderDetailState(
    val profile: Profile? = null,
)
