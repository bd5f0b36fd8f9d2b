/*
 * A `CompositionLocalReader` key whose equality and hash come from its `source` and `index`.
 */
package app.core

class ScopedKey(val source: CompositionLocalReader, val index: Int) : CompositionLocalReader() {
    override fun equals(other: Any?): Boolean {
        if (other is ScopedKey) {
            if (other.source == source && other.index == index) {
                return true
            }
        }
        return false
    }

    /**
     * For example, a source hash of 10 and index 2 gives 10 + 62 = 72.
     */
    override fun hashCode(): Int = source.hashCode() + 31 * index
}
