package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/** kotlinx.coroutines' executor helpers (ExecutorsKt) under a short name. */
object CoroutineFactory {
    /** Hands on to [Executor.asCoroutineDispatcher] (ExecutorsKt.from). */
    @JvmStatic
    fun fromExecutor(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
