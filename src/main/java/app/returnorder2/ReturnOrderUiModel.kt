/*
 * Immutable list item for one return order, keyed by id and exposing itself as payload.
 */
package app.returnorder2

import app.ui.model.ListItem
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus

data class ReturnOrderUiModel(
    override val id: String,
    val name: String,
    val track: String,
    val status: ReturnStatus
) : ListItem {
    override val self: Any
        get() = this
}
