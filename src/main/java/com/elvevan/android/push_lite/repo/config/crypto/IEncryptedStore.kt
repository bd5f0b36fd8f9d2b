package com.elvevan.android.push_lite.repo.config.crypto

/**
 * A string store whose values are kept encrypted, each under its alias.
 */
interface IEncryptedStore {
    /** The value under [alias], or null when there is none or it can't be decrypted. */
    fun getString(alias: String): String?

    fun putString(string: String, alias: String)

    fun removeString(alias: String)
}
