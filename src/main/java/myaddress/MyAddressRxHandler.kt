/*
 * Acts as a shared Rx error consumer that logs throwables, and as a mapper that returns a new list
 * sorted by AddressComparator without changing the input.
 */
package myaddress

import app.logging.Logger2

class MyAddressRxHandler : io.reactivex.rxjava3.functions.Function<Any, Any>, io.reactivex.rxjava3.functions.Consumer<Any> {

    companion object {
        val MAPPER = MyAddressRxHandler()
        val ERROR_LOGGER = MyAddressRxHandler()
    }

    override fun accept(value: Any) {
        val e = value as Throwable
        Logger2.instance.error(e)
    }

    override fun apply(value: Any): Any {
        val list = value as List<*>
        // Sorts the list with AddressComparator.
        return list.sortedWith(AddressComparator())
    }
}
