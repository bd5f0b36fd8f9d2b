package encryption

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.orders.ImageRequest
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import org.json.JSONArray

/**
 * Preferences whose values are stored encrypted: each value is written to the plain preferences
 * file [name] as Base64 of a fresh 12-byte IV followed by the AES-GCM encryption of its type letter
 * and text, under the master key's AES key in the Android Keystore (made there on first use).
 * Keys stay readable. [create] throws where the device has no Android Keystore, so a caller can
 * fall back to other storage.
 */
class EncryptedPrefs private constructor(
    private val plain: SharedPreferences,
    private val key: SecretKey
) : SharedPreferences {

    companion object {
        private const val KEYSTORE = "AndroidKeyStore"

        /** Opens the encrypted preferences [name] with [masterKey]. */
        fun create(context: Context, name: String, masterKey: ImageRequest): SharedPreferences {
            val keyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }
            val key = (keyStore.getKey(masterKey.alias, null) as SecretKey?) ?: KeyGenerator
                .getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE).run {
                    init(
                        KeyGenParameterSpec.Builder(
                            masterKey.alias,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setKeySize(256).build()
                    )
                    generateKey()
                }
            return EncryptedPrefs(context.getSharedPreferences(name, Context.MODE_PRIVATE), key)
        }
    }

    private fun seal(type: Char, text: String): String {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.iv + cipher.doFinal("$type$text".toByteArray()), Base64.NO_WRAP)
    }

    private fun open(sealed: String): Any? {
        val bytes = Base64.decode(sealed, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        val text = String(cipher.doFinal(bytes, 12, bytes.size - 12))
        val body = text.substring(1)
        return when (text[0]) {
            'i' -> body.toInt()
            'l' -> body.toLong()
            'f' -> body.toFloat()
            'b' -> body.toBoolean()
            'S' -> JSONArray(body).let { a -> (0 until a.length()).map { a.getString(it) }.toMutableSet() }
            else -> body
        }
    }

    private fun read(key: String): Any? = plain.getString(key, null)?.let { open(it) }

    override fun getAll(): MutableMap<String, *> =
        plain.all.keys.associateWith { read(it) }.toMutableMap()

    override fun getString(key: String, defValue: String?): String? = read(key) as String? ?: defValue

    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        read(key) as MutableSet<String>? ?: defValues

    override fun getInt(key: String, defValue: Int): Int = read(key) as Int? ?: defValue

    override fun getLong(key: String, defValue: Long): Long = read(key) as Long? ?: defValue

    override fun getFloat(key: String, defValue: Float): Float = read(key) as Float? ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean = read(key) as Boolean? ?: defValue

    override fun contains(key: String): Boolean = plain.contains(key)

    override fun edit(): SharedPreferences.Editor = Editor(plain.edit())

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) = plain.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener
    ) = plain.unregisterOnSharedPreferenceChangeListener(listener)

    /** Writes each value sealed; a null string or set removes the key. */
    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        private fun put(key: String, type: Char, text: String?): SharedPreferences.Editor {
            if (text == null) editor.remove(key) else editor.putString(key, seal(type, text))
            return this
        }

        override fun putString(key: String, value: String?) = put(key, 's', value)

        override fun putStringSet(key: String, values: MutableSet<String>?) =
            put(key, 'S', values?.let { JSONArray(it.toList()).toString() })

        override fun putInt(key: String, value: Int) = put(key, 'i', value.toString())

        override fun putLong(key: String, value: Long) = put(key, 'l', value.toString())

        override fun putFloat(key: String, value: Float) = put(key, 'f', value.toString())

        override fun putBoolean(key: String, value: Boolean) = put(key, 'b', value.toString())

        override fun remove(key: String): SharedPreferences.Editor {
            editor.remove(key)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        override fun commit(): Boolean = editor.commit()

        override fun apply() = editor.apply()
    }
}
