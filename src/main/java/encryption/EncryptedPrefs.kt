package encryption

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import app.orders.ImageRequest

/**
 * Preferences whose keys and values are stored encrypted under a master key: androidx.security-
 * crypto's EncryptedSharedPreferences (keys AES-256-SIV, values AES-256-GCM). [create] throws where
 * the device has no Android Keystore, so a caller can fall back to other storage.
 */
object EncryptedPrefs {
    /** Opens the encrypted preferences [name] with [masterKey]. */
    fun create(context: Context, name: String, masterKey: ImageRequest): SharedPreferences =
        EncryptedSharedPreferences.create(
            context, name, masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
}
