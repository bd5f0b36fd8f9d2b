package app.order.edit

/**
 * Функция-редьюсер, которая проставляет доступность опций редактирования в зависимости от
 * того, отмечен ли флажок полей для внесения изменений.
 */
class FieldsForChangesReducer(
    val checked: Boolean,
) : Function1<EditOrderState, EditOrderState> {

    override fun invoke(s: EditOrderState): EditOrderState {
        val options = s.availableOperations
        // Address change counts as available when either the address or the delivery point may be
        // changed.
        val addressChangeAvailable = options.canChangeAddress || options.canChangeDepartment
        val cancelAvailable = options.canCancelOrder
        // When checked, the inputs are shown but are editable only if the operations allow
        // exact-address edits. When unchecked, they are hidden and disabled.
        val exactAddressInputsEnabled = checked && options.canChangeExtraData
        return s.copy(
            addressChangeAvailable = addressChangeAvailable,
            cancelAvailable = cancelAvailable,
            showExactAddressInputs = checked,
            exactAddressInputsEnabled = exactAddressInputsEnabled,
        )
    }
}
