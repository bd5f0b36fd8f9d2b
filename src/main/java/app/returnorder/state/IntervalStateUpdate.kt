package app.returnorder.state

import app.delivery.AvailableInterval
import app.returnorder.ui.ReturnInputsState

/**
 * Shows the pickup [interval] the user picked in the home-address form's interval field. [kind]
 * is the caller's tag.
 */
class IntervalStateUpdate(private val interval: AvailableInterval, private val kind: Int) : (Any) -> Any {

    override fun invoke(state: Any): Any = (state as ReturnInputsState).copy(intervalText = interval.name)
}
