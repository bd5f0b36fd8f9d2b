/*
 * Builds image fetchers only for http and https URIs and returns null for other schemes. The
 * injected and default lazies are shared by all fetchers, and the loader lazy is made per call.
 * The connectivity checker is built once, from the context of the first create call, and then
 * reused.
 */
package app.network

import app.core3.DispatchHolder
import app.image2.ImageFetcher
import app.image2.ImageFetcherFactory
import imagecore.ImageClient
import imagecore.ImageUri
import imagerequest.FetchOptions
import app.actions.ActionLambda2
import lambdas.ValueLambda
import marker.UninitializedValue

class NetworkFetcherFactory(m: ValueLambda) : ImageFetcherFactory {
    private val injectedLazy = lazy(m)
    private val defaultLazy = lazy(ValueLambda(21))
    private val connectivityChecker: DispatchHolder

    init {
        val factory = ConnectivityCheckerFactory.instance
        val holder = DispatchHolder()
        holder.primary = factory
        // The sentinel in secondary marks the checker as not yet built, while primary holds the
        // factory that will build it.
        holder.secondary = UninitializedValue.INSTANCE
        this.connectivityChecker = holder
    }

    override fun create(data: Any, options: FetchOptions, loader: ImageClient): ImageFetcher? {
        val uri = (data as ImageUri)
        if (uri.scheme != "http" && uri.scheme != "https") {
            return null
        }
        val url = uri.value
        val injected = this.injectedLazy
        val loaderLazy = lazy(ActionLambda2(loader, 17))
        val defaults = this.defaultLazy
        val holder = this.connectivityChecker
        val context = options.context
        var value = holder.secondary
        val uninitialized = UninitializedValue.INSTANCE
        // Creates the connectivity checker once, on first use.
        if (value === uninitialized) {
            // Rereads under the lock so only one thread builds the checker, then clears primary so
            // the factory is no longer held.
            synchronized(holder) {
                value = holder.secondary
                if (value === uninitialized) {
                    value = holder.primary!!.invoke(context)
                    holder.secondary = value
                    holder.primary = null
                }
            }
        }
        val checker = value as ConnectivityChecker
        return SnackbarEffect(url, options, injected, loaderLazy, defaults, checker)
    }
}
