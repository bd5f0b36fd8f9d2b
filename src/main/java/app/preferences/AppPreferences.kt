/*
 * Holds the first-launch flag as a Boolean property stored in the given SharedPreferences through
 * BooleanPreference.
 */
package app.preferences

import android.content.SharedPreferences
import app.settings.PreferencesProvider
import app.ui2.BooleanPreference
import app.ui2.PreferenceHolder

class AppPreferences(
    override val preferences: SharedPreferences
) : PreferencesProvider, PreferenceHolder {
    var isFirstLaunch: Boolean by BooleanPreference()
}
