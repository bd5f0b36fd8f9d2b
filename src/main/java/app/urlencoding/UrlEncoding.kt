package app.urlencoding

import okhttp3.internal.parseHexDigit
import okio.Buffer as Utf8Buffer

/**
 * Canonicalizes this string with every option switched on unless its bit is set in
 * [optionsMask]: 1 resets [pos] to 0, 2 resets [limit] to the length, and 8, 0x10, 0x20 and
 * 0x40 switch off alreadyEncoded, strict, plusIsSpace and unicodeAllowed.
 */
fun String.canonicalizeByMask(pos: Int, limit: Int, optionsMask: Int, encodeSet: String): String {
    val start = if ((optionsMask and 1) != 0) 0 else pos
    val end = if ((optionsMask and 2) != 0) length else limit
    val alreadyEncoded = (optionsMask and 8) == 0
    val strict = (optionsMask and 0x10) == 0
    val plusIsSpace = (optionsMask and 0x20) == 0
    val unicodeAllowed = (optionsMask and 0x40) == 0
    // No bit of 128 is tested by canonicalize, so every value computed above passes through
    // unchanged.
    return canonicalize(start, end, encodeSet, alreadyEncoded, strict, plusIsSpace, unicodeAllowed, 128)
}

/**
 * Canonicalize the string from [pos] to [limit] by converting any characters that are not
 * allowed to their percent-encoded form.
 *
 * A character will not be encoded if all of the following hold:
 *
 * - It is not a control character, that is at least U+0020 (code point `' '`) and not U+007F,
 *   and it is 7-bit unless [unicodeAllowed] is `true`.
 * - [encodeSet] doesn't contain it.
 * - If it is a percentage character, [alreadyEncoded] is `true` and, when [strict] is `true`,
 *   it is followed by two hex digits.
 * - It is not a plus while [plusIsSpace] is `true`.
 *
 * Otherwise the character is encoded, for example `'人'` (code point U+4EBA) will be encoded as
 * `"%E4%BA%BA"`. A space is written as a plus when [encodeSet] is the form-encoding set, and a
 * plus is written as `"+"` or `"%2B"` when [plusIsSpace] is `true`. With [alreadyEncoded], tabs,
 * line feeds, form feeds and carriage returns are dropped.
 *
 * Bits of [defaultsMask] reset parameters to their defaults: 1 sets [pos] to 0, 2 sets [limit]
 * to the length, 8, 0x10 and 0x40 set [alreadyEncoded], [strict] and [unicodeAllowed] to `false`.
 */
fun String.canonicalize(
    pos: Int,
    limit: Int,
    encodeSet: String,
    alreadyEncoded: Boolean,
    strict: Boolean,
    plusIsSpace: Boolean,
    unicodeAllowed: Boolean,
    defaultsMask: Int,
): String {
    var start = pos
    var end = limit
    var encoded = alreadyEncoded
    var strictEncoding = strict
    var allowUnicode = false
    if ((defaultsMask and 1) != 0) {
        start = 0
    }
    if ((defaultsMask and 2) != 0) {
        end = length
    }
    if ((defaultsMask and 8) != 0) {
        encoded = false
    }
    if ((defaultsMask and 0x10) != 0) {
        strictEncoding = false
    }
    if ((defaultsMask and 0x40) == 0) {
        allowUnicode = unicodeAllowed
    }
    var i = start
    while (i < end) {
        val codePoint = codePointAt(i)
        // Fast path: if every code point qualifies, no buffer is made and a plain substring is
        // returned.
        if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || allowUnicode) &&
            !encodeSet.contains(codePoint.toChar()) &&
            (codePoint != '%'.code || encoded && (!strictEncoding || isPercentEncoded(i, end))) &&
            (codePoint != '+'.code || !plusIsSpace)
        ) {
            i += Character.charCount(codePoint)
            continue
        }
        // From here on the rest of the range has to be written out with encoding.
        val out = Utf8Buffer()
        // Copy the prefix that already passed the check unchanged.
        out.writeUtf8(this, start, i)
        var utf8Buffer: Utf8Buffer? = null
        while (i < end) {
            val current = codePointAt(i)
            if (!encoded || current != '\t'.code && current != '\n'.code && current != '\u000c'.code && current != '\r'.code) {
                // Identity check against the form-encoding set.
                if (current == ' '.code && encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~") {
                    // Form sets that are equal but are other instances fail this check, so their
                    // spaces are percent-encoded.
                    out.writeUtf8("+")
                } else if (current == '+'.code && plusIsSpace) {
                    out.writeUtf8(if (encoded) "+" else "%2B")
                } else if (current >= 32 && current != 127 && (current < 128 || allowUnicode) &&
                    !encodeSet.contains(current.toChar()) &&
                    (current != '%'.code || encoded && (!strictEncoding || isPercentEncoded(i, end)))
                ) {
                    out.writeUtf8CodePoint(current)
                } else {
                    // Scratch buffer made on first need, then reused and drained for each later
                    // code point.
                    if (utf8Buffer == null) {
                        utf8Buffer = Utf8Buffer()
                    }
                    utf8Buffer.writeUtf8CodePoint(current)
                    while (!utf8Buffer.exhausted()) {
                        val byte = utf8Buffer.readByte().toInt()
                        out.writeByte('%'.code)
                        // Mask first because the byte is signed. For example 0xE4 is read as -28,
                        // and (-28 and 0xff) shr 4 is 14, giving 'E'. A space outside the form set
                        // becomes "%20".
                        out.writeByte(HEX_DIGITS[(byte and 0xff) shr 4 and 0xf].code)
                        out.writeByte(HEX_DIGITS[byte and 0xf].code)
                    }
                }
            }
            // Advances two chars past a surrogate pair, so supplementary code points are never
            // split.
            i += Character.charCount(current)
        }
        return out.readUtf8()
    }
    return substring(start, end)
}

/** Returns true if a `%` followed by two hex digits starts at [pos] before [limit]. */
fun String.isPercentEncoded(pos: Int, limit: Int): Boolean {
    // Both hex digits must lie before limit, so "%4" at the end of the range gives false.
    val last = pos + 2
    return last < limit && this[pos] == '%' && this[pos + 1].parseHexDigit() != -1 &&
        this[last].parseHexDigit() != -1
}

/**
 * Decodes percent-encoded sequences from [pos] to [limit]; a plus becomes a space unless bit 4
 * of [defaultsMask] is set. Bits 1 and 2 reset [pos] to 0 and [limit] to the length.
 */
fun String.percentDecode(pos: Int, limit: Int, defaultsMask: Int): String {
    var start = pos
    var end = limit
    if ((defaultsMask and 1) != 0) {
        start = 0
    }
    if ((defaultsMask and 2) != 0) {
        end = length
    }
    val plusIsSpace = (defaultsMask and 4) == 0
    var i = start
    while (i < end) {
        val c = this[i]
        // Fast path: with no '%' or decodable '+', the range is returned as a substring.
        if (c != '%' && (c != '+' || !plusIsSpace)) {
            i++
            continue
        }
        val out = Utf8Buffer()
        out.writeUtf8(this, start, i)
        while (i < end) {
            val codePoint = codePointAt(i)
            // A '%' without two following chars, or with non-hex digits, falls through and is
            // copied literally.
            if (codePoint == '%'.code && i + 2 < end) {
                val high = this[i + 1].parseHexDigit()
                val low = this[i + 2].parseHexDigit()
                if (high != -1 && low != -1) {
                    // For example "%41" gives high 4 and low 1, so the byte is 0x41.
                    out.writeByte((high shl 4) + low)
                    // Skips the '%' and both hex digits, three chars in all.
                    i = Character.charCount(codePoint) + i + 2
                    continue
                }
            } else if (codePoint == '+'.code && plusIsSpace) {
                out.writeByte(' '.code)
                i++
                continue
            }
            out.writeUtf8CodePoint(codePoint)
            i += Character.charCount(codePoint)
        }
        return out.readUtf8()
    }
    return substring(start, end)
}

@JvmField
val HEX_DIGITS = ((('0'..'9') + ('A'..'F')).toCharArray())
