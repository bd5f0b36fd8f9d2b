/*
 * Immutable view state of the edit-order screen, updated by copying.
 */
package app.order.edit

import ui.text.ViewState
import ru.lanlalix.domain.entity.order.change.AvailableOperations
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress

/**
 * orderId, selectedAddress, addressTo, exactAddressData and rightToolbarActionEnabled may be null;
 * isChangeAddressMessage is the only field with a default, false.
 */
data class EditOrderState(
    val orderId: String?,
    val rightToolbarActionEnabled: Boolean?,
    val selectedAddress: String?,
    val addressChangeAvailable: Boolean,
    val cancelAvailable: Boolean,
    val showExactAddressInputs: Boolean,
    val exactAddressInputsEnabled: Boolean,
    val isFieldsForChangesChecked: Boolean,
    val addressTo: OrderAddress?,
    val exactAddressData: AddressExtraData?,
    val availableOperations: AvailableOperations,
    val isChangeAddressMessage: Boolean = false,
) : ViewState
