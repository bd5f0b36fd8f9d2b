package splashscreen

/**
 * What the splash screen shows: the loader image at [imageUrl], or the plain splash while it is
 * null.
 */
data class SplashState(val imageUrl: String? = null)
