package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers under their short name: [a] is the default dispatcher, sized to the
 * CPU count, on which the measurement client runs its calls.
 */
object o0_2 {

    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
