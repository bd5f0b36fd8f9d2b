/*
 * Reaches the AndroidKeyStore provider by alias to create, look up and delete the AES keys that
 * EncryptedStore uses.
 */
package com.elvevan.android.push_lite.repo.config.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

fun deleteSecretKey(alias: String) {
    // The keystore has to be loaded before entries can be read or deleted; it takes no input
    // stream or password.
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    keyStore.load(null)
    keyStore.deleteEntry(alias)
}

fun generateSecretKey(alias: String): SecretKey {
    // Generating through the AndroidKeyStore provider stores the key under the alias and replaces
    // any earlier key with that alias.
    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
    keyGenerator.init(
        KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build()
    )
    return keyGenerator.generateKey()
}

fun getSecretKey(alias: String): SecretKey? {
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    keyStore.load(null)

    val result = keyStore.getKey(alias, null)
    // Returns null when the alias has no entry or its entry is not a secret key.
    return (result as? SecretKey)
}
