package app.ui2

import android.content.SharedPreferences

/**
 * A class whose properties are kept in [preferences] through the [BooleanPreference] and
 * [StringPreference] delegates.
 */
interface PreferenceHolder {

    val preferences: SharedPreferences
}
