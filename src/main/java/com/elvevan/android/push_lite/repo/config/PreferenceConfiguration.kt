package com.elvevan.android.push_lite.repo.config

import android.content.Context
import android.content.SharedPreferences

/**
 * Where the push SDK keeps what it stores between runs: its own private preferences file, apart
 * from the app's.
 */
class PreferenceConfiguration(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    companion object {
        /** The file's name; renaming it leaves what is stored under the old name unread. */
        const val PREFERENCES_NAME = "PushLitePreferences"
    }
}
