package json

/** Escape sequence for each character code below 93 that has to be escaped in a quoted string, null otherwise. */
internal val escapes: Array<String?> = Array(93) { i ->
    if (i < 0x20) {
        "\\u${hexDigit(i shr 12)}${hexDigit(i shr 8)}${hexDigit(i shr 4)}${hexDigit(i)}"
    } else {
        null
    }
}.also {
    it['"'.code] = "\\\""
    it['\\'.code] = "\\\\"
    it['\t'.code] = "\\t"
    it['\b'.code] = "\\b"
    it['\n'.code] = "\\n"
    it['\r'.code] = "\\r"
    it['\u000C'.code] = "\\f"
}

/** 1 for control characters written as \u escapes, the escape letter for short escapes, 0 otherwise. */
internal val escapeFlags = ByteArray(93) { i ->
    if (i < 0x20) 1 else 0
}.also {
    it['"'.code] = '"'.code.toByte()
    it['\\'.code] = '\\'.code.toByte()
    it['\t'.code] = 't'.code.toByte()
    it['\b'.code] = 'b'.code.toByte()
    it['\n'.code] = 'n'.code.toByte()
    it['\r'.code] = 'r'.code.toByte()
    it['\u000C'.code] = 'f'.code.toByte()
}

/**
 * Characters with codes 93 and above are copied unchanged. Example: "a\nb" appends "a", then
 * "\\n", then "b".
 */
internal fun appendEscaped(value: String, builder: StringBuilder) {
    builder.append('"')
    var copyFrom = 0
    value.forEachIndexed { i, char ->
        if (char.code >= escapes.size) return@forEachIndexed
        escapes[char.code]?.let { escape ->
            builder.append(value, copyFrom, i)
            builder.append(escape)
            copyFrom = i + 1
        }
    }
    // copyFrom stays 0 only when nothing was escaped, because any escape sets it to at least 1. In
    // that case the whole value is appended at once.
    if (copyFrom != 0) {
        builder.append(value, copyFrom, value.length)
    } else {
        builder.append(value)
    }
    builder.append('"')
}

private fun hexDigit(i: Int) = ("0123456789abcdef"[i and 15])
