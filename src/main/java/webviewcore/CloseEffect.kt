package webviewcore

/** Closes the web view screen: the page has ended. */
object CloseEffect
