package courier.tracking.dialogs

/** The view model's name for the courier call dialog's request. */
typealias OrderChangeRequest = courier.tracking.navigation.CallSource

/** The view model's name for the payment dialog's request. */
typealias PaymentRequest = courier.tracking.navigation.PaymentSource

/** The view model's name for the date picker's request. */
typealias DatesList = courier.tracking.navigation.ListSource
