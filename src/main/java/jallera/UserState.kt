package jallera

import profile.Profile

/**
 * The logged-in user as SessionManager holds it: the [profile] last loaded or changed, or null
 * when none is loaded yet or the user logged out.
 */
data class UserState(private val _profile: Profile?) {

    /** The user's profile; null until one is loaded, and again after logout. */
    val profile: Profile? get() = _profile
}
