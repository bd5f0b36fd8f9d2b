/*
 * Serves two Rx roles: the Consumer logs each error, the Predicate passes only holders that have a
 * value.
 */
package app.flow

import app.logging.Logger2
import common.ValueHolder

class ProfileErrorHandler : io.reactivex.rxjava3.functions.Consumer<Throwable>, io.reactivex.rxjava3.functions.Predicate<ValueHolder<*>> {
    override fun accept(error: Throwable) = Logger2.d(error)

    override fun test(option: ValueHolder<*>) = option.hasValue()

    companion object {
        val errorHandler = ProfileErrorHandler()
        // This is a separate instance, but it behaves exactly like errorHandler.
        val optionFilter = ProfileErrorHandler()
    }
}
