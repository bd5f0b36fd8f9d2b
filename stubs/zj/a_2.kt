// Stand-in for Huawei WiseSecurity UCS internals (not served here): an analytics event with its key-value data.
package zj

/**
 * An event whose data is the key-value map [b].
 */
open class a_2(@JvmField val b: LinkedHashMap<String, String> = LinkedHashMap()) : b_2()
