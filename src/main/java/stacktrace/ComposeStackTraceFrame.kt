/*
 * Holds one stack frame: a group key, with optional source info and group offset, both null by
 * default.
 */
package stacktrace

import sourceinfo.SourceInfo

data class ComposeStackTraceFrame(
    val groupKey: Int,
    val sourceInfo: SourceInfo? = null,
    val groupOffset: Int? = null
)
