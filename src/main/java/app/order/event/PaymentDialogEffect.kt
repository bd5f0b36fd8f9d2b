package app.order.event

import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData

/** Opens the payment dialog of an order with its [dialogData]. */
class PaymentDialogEffect(val dialogData: PaymentDialogData) : OrderAction()
