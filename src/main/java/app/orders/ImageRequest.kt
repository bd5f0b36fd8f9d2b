package app.orders

/**
 * The master key that encrypted preferences ([encryption.EncryptedPrefs]) are opened with: the
 * alias of an AES-256 key (GCM, no padding) in the Android Keystore. The key itself never leaves
 * the Keystore; it is made there the first time a store is opened with it.
 */
class ImageRequest(val alias: String)
