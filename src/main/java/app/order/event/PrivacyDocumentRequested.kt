package app.order.event

/**
 * Opens the privacy document (a PDF) in whatever app views it (OrderDetailTwoEventHandler starts
 * an ACTION_VIEW for its address).
 */
object PrivacyDocumentRequested : OrderAction()
