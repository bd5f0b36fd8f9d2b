/*
 * Keeps the subscriber id and id type, plus a previous copy of each, in preferences opened once at
 * construction. Opening tries an encrypted file, then a second encrypted file under a new master
 * key, then plain private preferences, and reports each failure to the event manager. The four
 * properties read and write the chosen store through delegates keyed by PrefKeySelector, so prefs
 * must be set first. Saving writes the same values to the current and previous pairs. Loading
 * rebuilds the login model and re-reads raw strings when the stored type is unknown.
 */
package preferences

import android.content.Context
import android.util.Log
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_x.auth.SubscriberIdType
import com.elvevan.android.push_x.auth.SubscriberIdTypeParser
import delegates.EnumPrefDelegate
import delegates.StringPrefDelegate
import encryption.EncryptedPrefs
import events.ThrowableEvent
import app.auth2.LoginDataModel
import app.orders.ImageRequest
import app.orders.MasterKeyBuilder

class SubscriberPreferenceStore(
    context: Context,
    val store: PreferenceStore,
    private val events: EventManager
) {
    /**
     * A var, because the fallback path replaces it with a freshly built key before opening the
     * second file. Built inside the try below, so a device without a usable keystore takes the
     * fallback path too.
     */
    private lateinit var masterKey: ImageRequest

    // Falls back to a new master key, then to unencrypted preferences.
    private val prefs = synchronized(this) {
        // The lock is on this store instance, the same monitor the @Synchronized createMasterKey
        // uses, which the JVM lets the same thread re-enter.
        try {
            masterKey = createMasterKey(context)
            return@synchronized EncryptedPrefs.create(
                context, "com.elvevan.android.push_x.local.PreferenceXStore.encrypted",
                masterKey
            )
        } catch (e: Exception) {
            try {
                Log.w("XStore", e)
                reportException(e)

                // The file name differs from the first attempt, so the file that failed to open is
                // not read again.
                masterKey = createMasterKey(context)
                EncryptedPrefs.create(
                    context, "com.elvevan.android.push_x.local.PreferenceXStore.encryptedpostfix",
                    masterKey
                )
            } catch (ex: Exception) {
                Log.w("XStore", ex)
                reportException(ex)
                // Values written here are stored without encryption, and the encrypted files are
                // left as they are.
                return@synchronized context.getSharedPreferences(
                    "com.elvevan.android.push_x.local.PreferenceXStore.unsecure",
                    Context.MODE_PRIVATE
                )
            }
        }
    }

    /**
     * Declared after prefs because property initializers run top to bottom, so prefs is already
     * set when the delegate is built.
     */
    private var subscriberId by StringPrefDelegate(
        19,
        prefs,
        PrefKeySelector.ID
    )
    private var subscriberIdType by EnumPrefDelegate(
        19,
        prefs,
        PrefKeySelector.ID_TYPE
    )

    private var prevSubscriberId by StringPrefDelegate(
        19,
        prefs,
        PrefKeySelector.PREV_ID
    )
    private var prevSubscriberIdType by EnumPrefDelegate(
        19,
        prefs,
        PrefKeySelector.PREV_ID_TYPE
    )

    @Synchronized
    private fun createMasterKey(context: Context): ImageRequest {
        return MasterKeyBuilder(context)
            .prepare()
            .build()
    }

    fun clearSubscriber() {
        // Only the current pair is cleared, and the previous id and type stay stored.
        subscriberId = null
        subscriberIdType = null
    }

    private fun reportException(e: Exception) {
        val exception: ExceptionEvent = ThrowableEvent(e)
        val value = Mechanism(
            handled = true,
            type = "createEncryptedSharedPreferences",
            description = "check https://github.com/google/tink/issues/413",
            data = mapOf(
                "class" to "PreferenceXStore",
                "function" to "createEncryptedSharedPreferences"
            )

        )
        exception.mechanism = value
        events.transferExceptionEvent(exception)
    }

    private fun reportMigrationException(e: IllegalArgumentException, func: String, cause: String) {
        val exception: ExceptionEvent = ThrowableEvent(e)
        val value = Mechanism(
            handled = true,
            type = func,
            description = cause,
            data = mapOf(
                "class" to "PreferenceXStore",
                "function" to func
            )
        )
        exception.mechanism = value
        events.transferExceptionEvent(exception)
    }

    fun saveLoginData(loginData: LoginDataModel?) {
        // A null model passes null to all four properties.
        prevSubscriberId = loginData?.subscriberId
        prevSubscriberIdType = loginData?.subscriberIdType
        subscriberId = loginData?.subscriberId
        subscriberIdType = loginData?.subscriberIdType
    }

    fun loadLoginData(): LoginDataModel? {
        // No stored type means no login data, even when an id is stored.
        val idType = subscriberIdType ?: return null
        if (idType == SubscriberIdType.UNKNOWN_USER_TYPE) {
            // Reads the raw strings under the same keys the ID and ID_TYPE selectors return,
            // bypassing the delegates. A missing type is parsed as an empty string.
            val id = prefs.getString("com.elvevan.push.xsubscriber.id", null)
            val type = prefs.getString("com.elvevan.push.xsubscriber.id.type", null)
            val parsedType = SubscriberIdTypeParser.parse(type ?: "")
            reportMigrationException(
                IllegalArgumentException("Migration exception"),
                "getLoginDataModel",
                "subscriberIdType == SubscriberIdType.UNKNOWN_USER_TYPE"
            )
            return LoginDataModel(id, parsedType)
        }
        return LoginDataModel(subscriberId, subscriberIdType)
    }

}
