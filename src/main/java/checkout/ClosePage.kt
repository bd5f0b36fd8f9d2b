package checkout

/**
 * Effect that closes the checkout page.
 */
data object ClosePage : UiEffect
