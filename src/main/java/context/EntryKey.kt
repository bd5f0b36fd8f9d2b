/*
 * Compares keys through the supplied hasher rather than the key's own equals, so two entries match
 * only when the hasher, the hasher-matched key and the scope all agree.
 */
package context

import scope.KeyScope
import hashing.KeyHasher

class EntryKey(
    val key: Any,
    private val hasher: KeyHasher,

    val scope: KeyScope
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryKey) return false
        if (hasher != other.hasher) return false
        if (!hasher.matches(key, other.key)) return false
        return scope == other.scope
    }

    override fun hashCode(): Int {
        var result = hasher.hashCode()
        result = 31 * result + hasher.hash(key)
        result = 31 * result + scope.hashCode()
        return result
    }
}
