package app.ordersnav

/** Where the orders container can send the user (MyOrdersClickHandler's NavigateAction). */
enum class OrdersDestination {
    /** The log-in screens, from the box shown to a user who is not logged in. */
    LOGIN,

    /** Out of the app: a back press with no search or selection open. */
    EXIT,
}
