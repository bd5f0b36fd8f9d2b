package checkout

/**
 * A one-shot effect of the checkout page: close the page or open a URL in the web view.
 */
sealed interface UiEffect
