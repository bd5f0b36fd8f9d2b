/*
 * Gathers the inputs of an order-return form and decides, through one derived flag, whether they
 * are complete enough to send.
 */
package app.region.model

import addresses.ReturnAddress
import android.util.Patterns
import app.delivery.AvailableInterval
import java.util.Date
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType

data class OrderReturnInputsData(
        val tabType: ReturnTabType,
        val orderId: String,
        val city: City,
        val returnAddress: ReturnAddress,
        val date: Date,
        val interval: AvailableInterval,
        val contactPerson: String,
        val contactPhone: String,
        val email: String,
        val orderValue: Int,
        val comment: String
) {
    /**
     * A valid return address is always required; the city is checked only on the department tab.
     * The date must not be the epoch, and the home tab needs a chosen interval. The contact must
     * be 1 to 255 characters, the phone non-empty, the order value from 1 to 250000 (0 or 250001
     * fail), and the email either empty or well-formed.
     */
    val isValid: Boolean
        get() = (returnAddress.isValid()
                && (if (tabType == ReturnTabType.DEPARTMENT) city.isValid else returnAddress.isValid())
                && date.time != 0L && !(tabType == ReturnTabType.HOME && interval == AvailableInterval.EMPTY)
                && contactPerson.isNotEmpty() && contactPerson.length <= MAX_CONTACT_PERSON_LENGTH
                && contactPhone.isNotEmpty() && orderValue in 1..MAX_ORDER_COST
                && (email.isEmpty() || (email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches())))

    companion object {
        private const val MAX_CONTACT_PERSON_LENGTH = 255
        const val MAX_ORDER_COST = 250000

        // Blank starting form: the epoch date, the empty strings and an order value of -1 keep it
        // invalid until it is filled in.
        val EMPTY = OrderReturnInputsData(ReturnTabType.HOME, "", City.EMPTY, EmptyAddress(), Date(0L),
                AvailableInterval.EMPTY, "", "", "", -1, "")
    }
}
