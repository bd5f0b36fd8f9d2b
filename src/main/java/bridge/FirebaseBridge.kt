package bridge

import io.appmetrica.analytics.AppMetrica

/**
 * The crash reporter's user id, which the Firebase tracker sets on login and empties on logout so
 * crash and error reports name the user they happened to. Firebase Crashlytics, whose setUserId
 * this stands for, is not on the class path; the crash SDK the app activates is AppMetrica, so the
 * id goes into its error environment under [USER_ID_KEY].
 */
class FirebaseBridge {

    /** Ties the crash and error reports sent from now on to [id]; an empty or null id clears the tie. */
    fun setUserId(id: String?) {
        AppMetrica.putErrorEnvironmentValue(USER_ID_KEY, id)
    }

    companion object {
        /** The error-environment key that carries the user id. */
        const val USER_ID_KEY = "user_id"
    }
}
