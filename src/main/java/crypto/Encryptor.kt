package crypto

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts the subscriber's id and id type for the push server with the server's public key (the
 * one the SDK stored at its device registration), so they never travel in plain text: RSA with
 * PKCS#1 padding over the UTF-8 bytes, handed back as Base64 (no line breaks).
 */
class Encryptor {
    /**
     * [value] encrypted with [publicKey] (a Base64 X.509 RSA key). A null value is sent as an empty
     * string; without a key there is nothing to encrypt with, so it throws
     * [IllegalStateException].
     */
    fun encrypt(value: String?, publicKey: String?): String {
        val keyText = publicKey ?: throw IllegalStateException("No public key stored")
        val keyBytes = Base64.decode(keyText, Base64.DEFAULT)
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encrypted = cipher.doFinal((value ?: "").toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
}
