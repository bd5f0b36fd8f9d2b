package user

import app.device.PreferencesHolder

/**
 * The logged-in user's local data. [storage] holds the app's preferences, where the log-in stores
 * the user's token under USER_TOKEN and logout removes it; a stored token means a user is logged in.
 */
class UserRepository(val storage: PreferencesHolder)
