package app.orders

import android.content.Context
import androidx.security.crypto.MasterKey

/**
 * Builds the [ImageRequest] master key for encrypted preferences through androidx.security-crypto's
 * MasterKey.Builder: [prepare] picks the AES-256-GCM scheme under the default master-key alias,
 * [build] makes the key in the Android Keystore, or returns it where it already stands.
 */
class MasterKeyBuilder(context: Context) {
    private val builder = MasterKey.Builder(context)

    /** Chooses the default master key: AES-256-GCM. */
    fun prepare(): MasterKeyBuilder {
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        return this
    }

    fun build(): ImageRequest = builder.build()
}
