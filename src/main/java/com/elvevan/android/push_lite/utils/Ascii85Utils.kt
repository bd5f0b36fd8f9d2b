package com.elvevan.android.push_lite.utils

/**
 * Ascii85 (base-85) encoding: every 4 bytes become 5 characters from '!' to 'u', a group of four
 * zero bytes becomes 'z', and a last group of n < 4 bytes becomes n + 1 characters. No "<~ ~>"
 * delimiters are added.
 */
internal object Ascii85Utils {

    fun encode(data: ByteArray): String {
        val out = StringBuilder(data.size * 5 / 4 + 5)
        var i = 0
        while (i < data.size) {
            val n = minOf(4, data.size - i)
            var word = 0L
            for (k in 0 until 4) {
                val b = if (k < n) data[i + k].toLong() and 0xFF else 0L
                word = (word shl 8) or b
            }
            if (n == 4 && word == 0L) {
                out.append('z')
            } else {
                val chars = CharArray(5)
                for (k in 4 downTo 0) {
                    chars[k] = ('!'.code + (word % 85).toInt()).toChar()
                    word /= 85
                }
                out.append(chars, 0, n + 1)
            }
            i += 4
        }
        return out.toString()
    }
}
