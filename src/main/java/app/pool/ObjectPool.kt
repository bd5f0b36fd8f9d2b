/*
 * Stores instances for reuse in a fixed-size array used as a stack: accepts pushes onto the top
 * and provideValue pops the most recent one. No locking is done here; the synchronized subclass
 * adds it.
 */
package app.pool

open class ObjectPool(maxSize: Int) : ValueSource {
    val pool: Array<Any?>

    var size: Int = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.pool = arrayOfNulls(maxSize)
        this.size = 0
    }

    override fun accepts(instance: Any): Boolean {
        // Only the occupied slots are searched, by identity.
        if ((0 until size).any { pool[it] === instance }) {
            error("Already in the pool!")
        }
        if (size < pool.size) {
            this.pool[size++] = instance
            return true
        }
        return false
    }

    override fun provideValue(): Any? {
        var result: Any? = null
        if (size > 0) {
            result = this.pool[--size]
            // The popped slot is cleared so the pool no longer references an instance it has
            // handed out.
            pool[size] = null
        }
        return result
    }
}
