package checkout

/** Effect that closes the send screen. */
data object DismissEffect : UiEffect
