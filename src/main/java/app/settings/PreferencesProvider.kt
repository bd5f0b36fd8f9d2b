package app.settings

import android.content.SharedPreferences

/** Gives access to the app's own shared [preferences]. */
interface PreferencesProvider {

    val preferences: SharedPreferences
}
