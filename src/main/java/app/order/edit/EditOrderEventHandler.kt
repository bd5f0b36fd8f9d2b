/*
 * Routes events from the edit-order streams through one Consumer whose fixed eventIndex chooses
 * how each item is treated. Index 3 stores picked address data on the owner as well as in state.
 * Index 0 marks a request as started, and index 1 commits the stored data and re-enables the
 * toolbar action. Index 2 and any other index treat the item as a Throwable.
 */
package app.order.edit

import addresspick.AddressPickResult
import addresspick.AddressPicked
import addresspick.ExactAddressPicked
import kotlin.NoWhenBranchMatchedException
import messages.ShowStrategy
import ru.lanlalix.recipient.R
import visual.VisualMessage
import io.reactivex.rxjava3.functions.Consumer as c_2

// One subscriber type for the edit-order streams; eventIndex selects the branch.
class EditOrderEventHandler(
    private val owner: EditOrderScreenState,
    private val eventIndex: Int,
) : c_2<Any> {

    override fun accept(t: Any) {
        when (eventIndex) {
            0 -> {
                owner.setState { copy(rightToolbarActionEnabled = false) }
                owner.setLoading(true, null)
            }

            // The item itself is ignored; the values come from the owner fields written by branch
            // 3.
            1 -> {
                owner.setState {
                    copy(addressTo = owner.pickedAddress, exactAddressData = owner.exactAddressData)
                }
                owner.setState { copy(rightToolbarActionEnabled = true) }
                val message = owner.resources.getString(R.string.change_request_text)
                owner.sendEvent(EditOrderEvent.ChangeAddress(message))
            }

            // A non-Throwable item here fails with ClassCastException; the toolbar action is
            // re-enabled before the error is logged and shown.
            2 -> {
                (t as Throwable).apply {
                    owner.setState { copy(rightToolbarActionEnabled = true) }
                    timber.log.Timber.e(this)
                    owner.handleError(this, owner.resources, ShowStrategy.SNACKBAR)
                }
            }

            3 -> {
                // Any other AddressPickResult subtype throws NoWhenBranchMatchedException.
                when (val result = (t as AddressPickResult)) {
                    is ExactAddressPicked -> {
                        owner.exactAddressData = result.data
                        owner.setState { copy(exactAddressData = result.data) }
                    }

                    is AddressPicked -> {
                        owner.pickedAddress = result.address
                        owner.setState { copy(addressTo = result.address) }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                timber.log.Timber.e((t as Throwable))
                val message = owner.resources.getString(R.string.default_order_error)
                owner.showMessage(
                    VisualMessage(message, showStrategy = ShowStrategy.SNACKBAR)
                )
            }
        }
    }
}
