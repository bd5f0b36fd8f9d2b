// Stand-in for Huawei WiseSecurity KFS (not served here): a failed field validation.
package com.huawei.wisesecurity.kfs.exception

/**
 * Thrown when an object's fields can't be validated.
 */
class KfsValidationException(message: String?) : Exception(message)
