/*
 * Runs the duplicate check, push and pop of the parent pool under one shared lock, so concurrent
 * callers cannot interleave.
 */
package app.pool

class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
    val lock = Any()

    override fun accepts(instance: Any): Boolean =
        synchronized(lock) {
            super.accepts(instance)
        }

    override fun provideValue(): Any? =
        synchronized(lock) {
            super.provideValue()
        }
}
