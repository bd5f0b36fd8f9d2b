package app.rx

import ui.text.ViewState

/**
 * The splash screen's state: the url of the loader image to show, or null while none is known.
 */
data class SplashState(
    val imageUrl: String?,
) : ViewState
