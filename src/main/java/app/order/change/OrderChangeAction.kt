package app.order.change

/**
 * A user action on the order change screen, handed to [OrderDetailViewModel.onAction].
 */
interface OrderChangeAction
