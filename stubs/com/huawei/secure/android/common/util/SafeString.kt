// Stand-in for Huawei secure utilities (not served here): string calls that do not throw.
package com.huawei.secure.android.common.util

/**
 * String helpers that answer with an empty string where the plain call would throw.
 */
object SafeString {

    /**
     * Returns the part of [str] from [start] up to [end], or "" when [str] is null or the
     * indices don't fit it.
     */
    @JvmStatic
    fun substring(str: String?, start: Int, end: Int): String {
        if (str == null || start < 0 || end > str.length || start > end) return ""
        return str.substring(start, end)
    }
}
