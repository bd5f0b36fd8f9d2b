// Stand-in for Huawei WiseSecurity UCS (not served here): which key store holds the keys.
package com.huawei.wisesecurity.ucs.credential.entity

/**
 * Names the key store that holds the credential keys.
 *
 * @property name the key store's name, such as "AndroidKeyStore"
 */
class UcsKeyStoreProvider(val name: String)
