package navigation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The [Navigator] of a screen's scope (the splash screen's, the log-in screens'): each key is
 * handed on as its target's path, the key's class name, so the screen can tell the targets apart.
 * A request waits for a collector; one is kept while the screen is away.
 */
class Router : Navigator {

    private val events = Channel<String?>(1)

    override val navigationEvents: Flow<String?> = events.receiveAsFlow()

    override suspend fun navigate(key: NavigationKey) {
        events.send(key.javaClass.simpleName)
    }
}
