package orders.list

/**
 * A one-shot effect of the orders list that the screen shows once, such as a snackbar or the
 * empty-list message.
 */
interface SnackbarEffect
