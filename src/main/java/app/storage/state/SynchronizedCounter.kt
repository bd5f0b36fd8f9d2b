/*
 * Counter that keeps an in-memory count in an AtomicInteger, with a coroutine Mutex shared by
 * withPermit and withScope.
 */
package app.storage.state

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SynchronizedCounter(filePath: String): Counter {

    private val mutex = Mutex()
    private val counter = AtomicInteger()
    private val updates: Flow<Int> = flow { }

    /**
     * Tries the mutex without waiting; block runs either way and learns from its argument whether
     * it holds the lock. The lock is released only if it was taken here.
     */
    override suspend fun <T> withPermit(block: suspend (acquired: Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) {
                mutex.unlock()
            }
        }
    }

    /**
     * Suspends until the mutex is free, so it waits while a withPermit block holds the lock.
     */
    override suspend fun <T> withScope(block: suspend () -> T): T {
        return mutex.withLock {
            block()
        }
    }

    override fun flow(): Flow<Int> {
        return updates
    }

    override suspend fun get(): Int {
        return counter.get()
    }

    override suspend fun increment(): Int {
        return counter.incrementAndGet()
    }

}
