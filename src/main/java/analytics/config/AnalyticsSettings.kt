package analytics.config

import android.content.SharedPreferences

/**
 * The analytics settings kept in shared [preferences]; logging out clears them.
 */
class AnalyticsSettings(val preferences: SharedPreferences)
