/*
 * Keeps string values encrypted in SharedPreferences, with one AES key per alias held in the
 * Android keystore. putString creates a key for the alias, encrypts the value with it and stores
 * the Base64 ciphertext under the alias and the Base64 IV under "IV_" plus the alias. getString
 * reads both entries back and decrypts them with the key stored under the same alias. removeString
 * clears the key and both entries.
 */
package com.elvevan.android.push_lite.repo.config.crypto

import android.content.SharedPreferences
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

open class EncryptedStore(private val sharedPreferences: SharedPreferences) :
    IEncryptedStore {

    companion object {
        const val TAG = "EncryptedStore"
        /**
         * Must match the CBC mode and PKCS7 padding that generateSecretKey sets on the key, or the
         * cipher cannot be initialised with it.
         */
        const val TRANSFORMATION =
            KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
    }

    // Получение значения по ключу
    override fun getString(alias: String): String? {
        Log.d("getString", "al: $alias")

        return try {
            val secretKey = getSecretKey(alias)
            val ivBase64 = sharedPreferences.getString("IV_" + alias, "")
            val encryptedBase64 = sharedPreferences.getString(alias, "")

            if (encryptedBase64 != null && ivBase64 != null) {
                val iv = Base64.decode(ivBase64, Base64.DEFAULT)
                val ivSpec = IvParameterSpec(iv)
                val cipher = Cipher.getInstance(TRANSFORMATION)
                cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
                String(cipher.doFinal(Base64.decode(encryptedBase64, Base64.DEFAULT)), charset = Charset.defaultCharset())
            } else null
        } catch (e: Throwable) {
            // Any failure, such as a missing key or an IV that does not fit, wipes the alias so
            // the next put starts clean; the caller gets null.
            removeString(alias)
            Log.d(TAG, "getString: ", e)
            null
        }
    }

    // Сохранение значения по ключу
    override fun putString(string: String, alias: String) {
        Log.d("putString", "al: $alias")

        try {
            // Each put replaces the keystore key for this alias, so ciphertext written with an
            // earlier key can no longer be decrypted.
            val secretKey = generateSecretKey(alias)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // No IV is passed here, so the cipher creates one; it is read from cipher.iv and must
            // be stored, because decryption needs the same IV.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val ivBase64 = Base64.encodeToString(cipher.iv, Base64.DEFAULT)
            val encryptedValue = cipher.doFinal(string.toByteArray())
            sharedPreferences
                .edit()
                .putString("IV_" + alias, ivBase64)
                .putString(alias, Base64.encodeToString(encryptedValue, Base64.DEFAULT))
                .apply()
        } catch (e: Throwable) {
            Log.d(TAG, "putString: ", e)
        }
    }

    override fun removeString(alias: String) {
        Log.d("removeString", "al: $alias")

        try {
            // The key is deleted before the entries are removed; if deletion throws, the
            // preferences stay as they were.
            alias.also(::deleteSecretKey)
            sharedPreferences
                .edit()
                .remove("IV_" + alias)
                .remove(alias)
                .apply()
        } catch (e: Throwable) {
            Log.d(TAG, "removeString: ", e)
        }
    }


}
