/*
 * Walks characters from first toward last by step, stored as int codes. It assumes last is
 * reachable from first in whole steps. For example, 'a' to 'c' with step 1 yields a, b, c.
 */
package app.ranges

class CharProgressionIterator
    constructor(first: Char, last: Char, val step: Int) : Iterator<Char> {
        val last: Int
        var hasMore: Boolean
        var next: Int

        init {
            this.last = last.code
            this.hasMore = if (step > 0) first <= last else first >= last
            this.next = if (this.hasMore) first.code else last.code
        }

        override fun hasNext(): Boolean {
            return hasMore
        }

        override fun next(): Char {
            val value = next
            // Reaching last clears hasMore, so the next call throws. An empty progression starts
            // at last with hasMore false and throws at once.
            if (value == last) {
                if (!hasMore) throw NoSuchElementException()
                hasMore = false
            } else {
                next += step
            }
            return value.toChar()
        }
    }
