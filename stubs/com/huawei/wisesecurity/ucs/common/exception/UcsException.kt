// Stand-in for Huawei WiseSecurity UCS (not served here): a credential failure with a code.
package com.huawei.wisesecurity.ucs.common.exception

/**
 * Thrown when a credential step fails.
 *
 * @param errorCode the failure's code, such as 1022 for a bad parameter
 */
class UcsException(errorCode: Long, message: String?) : Exception(message)
