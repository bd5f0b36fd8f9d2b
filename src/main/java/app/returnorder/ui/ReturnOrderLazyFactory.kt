/*
 * Lazily builds values for ReturnOrderInputsFragment: type 0 gives Koin parameters holding the
 * order id, and any other type gives a new AddressAdapter built on the binding's context.
 */
package app.returnorder.ui

import adapters.AddressAdapter
import org.koin.core.parameter.parametersOf

class ReturnOrderLazyFactory(
    private val fragment: ReturnOrderInputsFragment,
    private val type: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (type) {
            0 -> parametersOf(fragment.orderId)
            else -> {
                val context = fragment.binding.root.context
                AddressAdapter(context)
            }
        }
    }
}
