package app.model.alert

import app.ui.model.ListItem
import ru.lanlalix.domain.entity.order.returnOrder.ReturnOrder
import ru.lanlalix.domain.entity.order.returnOrder.ReturnStatus

/**
 * Модель статуса возврата.
 * @property items - список отправлений на возврат.
 */
class ReturnStatusModel(val status: ReturnStatus, val items: List<ReturnOrder>) : ListItem {
    /**
     * The id is this instance, so models with equal contents still differ.
     */
    override val id = this
    override val self = this
}
