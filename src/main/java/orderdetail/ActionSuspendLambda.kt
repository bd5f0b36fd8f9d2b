/*
 * A suspend function object that does one of three jobs, chosen by `kind` and set by whichever
 * public constructor built it. Kind 0 tells an `OrderDetailViewModel` to load an order. Kind 1
 * turns a change-screen state into a copy whose items are rebuilt from the change view model. Kind
 * 2 handles a checkbox value arriving through `MutableState` holders. Constructor slots that a
 * kind does not use are filled with `null` or `false`.
 */
package orderdetail

import androidx.compose.runtime.MutableState

import app.order.change.OrderDetailTwoState as OrderChangeState
import app.order.change.OrderDetailViewModel as OrderChangeViewModel

import ru.lanlalix.domain.entity.order.change.AvailableOperations

/**
 * The meaning of `target`, `first` and `second` depends on `kind`, and each branch of `invoke`
 * casts them back to the types its constructor took.
 */
class ActionSuspendLambda private constructor(
    val kind: Int,
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean
) : suspend (Any?) -> Any? {

    constructor(viewModel: OrderDetailViewModel, orderNumber: String?, parcelNumber: String?, flag: Boolean) :
        this(0, viewModel, orderNumber, parcelNumber, flag)

    constructor(viewModel: OrderChangeViewModel, operations: AvailableOperations, flag: Boolean) :
        this(1, viewModel, operations, null, flag)

    constructor(
        checkedState: MutableState<Boolean>,
        onCheckedChange: MutableState<((Boolean) -> Unit)?>,
        toggleState: MutableState<Boolean>
    ) : this(2, checkedState, onCheckedChange, toggleState, false)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? =
        when (kind) {
            0 -> {
                (target as OrderDetailViewModel).onAction(LoadOrder(first as String?, second as String?, flag))
                // The argument is ignored here and the result is only `Unit`; the load itself runs
                // inside the view model.
                Unit
            }
            1 -> {
                // `argument` must be the current change state; the result is that state copied
                // with the freshly built items as its first value and `false` as its second.
                val viewModel = target as OrderChangeViewModel
                (argument as OrderChangeState).copy(
                    viewModel.listBuilder.buildItems(viewModel.detailExtended, first as AvailableOperations, flag),
                    false
                )
            }
            else -> {
                val checked = argument as Boolean
                val checkedState = target as MutableState<Boolean>
                // Only report and toggle when the new value differs from the current one.
                if (checkedState.value != checked) {
                    (first as MutableState<((Boolean) -> Unit)?>).value?.invoke(checked)
                    val toggleState = second as MutableState<Boolean>
                    // The toggle is flipped rather than set to `checked`, so it changes once per
                    // real change of value and stays put when the same value repeats.
                    toggleState.value = !toggleState.value
                }
                Unit
            }
        }
}
