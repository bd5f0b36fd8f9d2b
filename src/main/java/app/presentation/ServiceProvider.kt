package app.presentation

import connectivity.ConnectivityChecker
import ui.widget.ImageLoader
import org.koin.core.scope.Scope

// Resolves the dependency selected by [channel] from the given UI scope.
class ServiceProvider(
    private val bridge: Scope,
    private val channel: Int
) : () -> Any? {
    /**
     * Channel 2 resolves ImageLoader; every other channel, including unknown values, resolves
     * ConnectivityChecker.
     */
    override fun invoke(): Any? = when (channel) {
        0 -> bridge.get<ConnectivityChecker>()
        1 -> bridge.get<ConnectivityChecker>()
        2 -> bridge.get<ImageLoader>()
        3 -> bridge.get<ConnectivityChecker>()
        else -> bridge.get<ConnectivityChecker>()
    }
}
