// Stand-in for Huawei WiseSecurity UCS (not served here): a key store failure.
package com.huawei.wisesecurity.ucs.common.exception

/**
 * Thrown when the credential key store fails.
 */
class UcsKeyStoreException(message: String?) : Exception(message)
