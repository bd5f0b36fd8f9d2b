// Stand-in for Huawei WiseSecurity KFS (not served here): a decoding failure.
package com.huawei.wisesecurity.kfs.exception

/**
 * Thrown when text can't be decoded to bytes (bad hex, bad Base64).
 */
class CodecException(message: String?) : Exception(message)
