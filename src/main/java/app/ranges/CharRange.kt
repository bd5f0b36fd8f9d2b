/*
 * Inclusive character range in which every empty range, meaning first greater than last, equals
 * every other empty range.
 */
package app.ranges

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    override fun equals(other: Any?): Boolean {
        return other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)
    }

    /**
     * Every empty range hashes to -1 to match equals. For 'a'..'c' the hash is 31*97+99 = 3106.
     */
    override fun hashCode(): Int =
            if (first > last) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        init {
            // An empty range is built once when the class loads.
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
