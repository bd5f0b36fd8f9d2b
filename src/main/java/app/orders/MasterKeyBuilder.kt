package app.orders

import android.content.Context

/**
 * Builds the [ImageRequest] master key for encrypted preferences: [prepare] picks the AES-256-GCM
 * scheme under the default master-key alias, [build] hands the key out. Nothing touches the
 * Keystore here; the key is made when a store is first opened with it.
 */
class MasterKeyBuilder(context: Context) {
    private var alias: String? = null

    /** Chooses the default master key: AES-256-GCM under [DEFAULT_ALIAS]. */
    fun prepare(): MasterKeyBuilder {
        alias = DEFAULT_ALIAS
        return this
    }

    /** The master key; [prepare] must have run first. */
    fun build(): ImageRequest =
        ImageRequest(alias ?: throw IllegalStateException("No key scheme chosen"))

    companion object {
        const val DEFAULT_ALIAS = "_androidx_security_master_key_"
    }
}
