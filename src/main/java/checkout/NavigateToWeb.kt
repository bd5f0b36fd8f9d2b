/*
 * Effect carrying the URL that a checkout order action asks the UI to open.
 */
package checkout

data class NavigateToWeb(val url: String) : UiEffect
