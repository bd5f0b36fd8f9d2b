package app.orders

/**
 * The master key that encrypted preferences ([encryption.EncryptedPrefs]) are opened with:
 * androidx.security-crypto's MasterKey, an AES-256 key in the Android Keystore.
 */
typealias ImageRequest = androidx.security.crypto.MasterKey
