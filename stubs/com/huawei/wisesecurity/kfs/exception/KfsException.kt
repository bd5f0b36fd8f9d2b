// Stand-in for Huawei WiseSecurity KFS (not served here): a key and crypto failure.
package com.huawei.wisesecurity.kfs.exception

/**
 * Thrown when a key store or crypto step fails.
 */
class KfsException(message: String?) : Exception(message)
