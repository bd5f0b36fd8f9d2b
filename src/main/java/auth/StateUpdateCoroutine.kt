/*
 * Returns a copy of a state object with its list replaced by items, and caseIndex picks the state
 * type. Value must match that type or the cast throws ClassCastException.
 */
package auth

import app.address2.AddressState
import apps.AppsListState
import orderdetail.OrderDetailData
import orders.list.OrdersState

class StateUpdateCoroutine(
    private val caseIndex: Int,
    private val items: List<Any?>?
) {
    fun collectValue(value: Any?) = when (caseIndex) {
        0, 1 -> (value as PhoneInputState).copy(countryCodes = items.castItems())
        // The !! throws NullPointerException when items is null, in this case and in cases 5 and
        // else.
        2 -> (value as OrdersState).copy(uiList = items!!)
        3, 4 -> (value as AddressState).copy(null, items, false)
        5 -> (value as AppsListState).copy(items!!, true, false)
        else -> (value as OrderDetailData).copy(uiList = items!!)
    }

    /**
     * The cast is erased at runtime, so a wrong element type only fails later, when elements are
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> List<Any?>?.castItems(): T = this as T
}
