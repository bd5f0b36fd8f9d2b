package hashing

/**
 * How a context.EntryKey compares and hashes its key: [matches] tells whether two keys are the
 * same, [hash] gives a key's hash, agreeing with [matches] (equal keys, equal hashes).
 */
interface KeyHasher {
    fun matches(key: Any, other: Any): Boolean

    fun hash(key: Any): Int
}
