package checkout

/** What the send screen asks of CheckoutViewModel. */
sealed interface CheckoutAction

/** Loads the sending info; the screen sends it when it opens. */
data object Departure : CheckoutAction

/** Closes the screen (ClosePage). */
data object Dismiss : CheckoutAction

/** Opens the business order's page. */
data object OpenB2bOrder : CheckoutAction

/** Opens the personal order's page. */
data object OpenB2cOrder : CheckoutAction

/** Opens the transportation order's page. */
data object OpenTransportation : CheckoutAction

/** A tap on the sending banner; it is only logged. */
data object TapSendingBanner : CheckoutAction
