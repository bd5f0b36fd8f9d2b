// Stand-in for Huawei WiseSecurity UCS internals (not served here): an analytics event under its short name.
package zj

/**
 * An event that the SDK hands to [com.huawei.wisesecurity.ucs.credential.outer.HACapability.onEvent].
 */
open class b_2
