/*
 * Keeps AutoCloseable objects in a set guarded by a lock, but once the closed flag is set, a newly
 * added closeable is closed at once instead of being stored.
 */
package app.lifecycle.closeables

class ClosableRegistry {

    private val lock = Any()

    @Volatile
    private var closed = false

    private val keyedValues = mutableMapOf<Any, Any>()

    private val closeables = mutableSetOf<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { closeables += closeable }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?): Unit {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
