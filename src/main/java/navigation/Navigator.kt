package navigation

import kotlinx.coroutines.flow.Flow

/**
 * Carries navigation requests from a view model to the screen that shows it: [navigate] puts the
 * path of a [NavigationKey]'s target on [navigationEvents], which the screen collects and opens.
 */
interface Navigator {

    /** Asks the screen to open the target of [key]; suspends until a collector can take it. */
    suspend fun navigate(key: NavigationKey)

    /** The path of each requested target, in request order. */
    val navigationEvents: Flow<String?>
}
