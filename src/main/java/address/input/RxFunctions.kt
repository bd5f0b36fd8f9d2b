/*
 * Shared Rx callbacks. Both mappers take a String snapshot of the field's mutable text, and
 * ERROR_LOGGER sends throwables to the debug log.
 */
package address.input

import app.logging.Logger2 as Logger
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

internal object RxFunctions {
    val STRING_MAPPER = Function<CharSequence, String> { it.toString() }

    val QUERY_MAPPER = Function<CharSequence, String> { it.toString() }

    val ERROR_LOGGER = Consumer<Throwable> { Logger.d(it) }
}
