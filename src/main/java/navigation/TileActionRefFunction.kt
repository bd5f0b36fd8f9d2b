/*
 * Wraps a function reference bound to a TileActionViewModel and runs one of two callbacks chosen
 * by kind. Both read the tile category type from the view model for analytics. The link path also
 * chooses between an external link and an in-app web view and sends a NavigateEvent, while the
 * action path only records the given string.
 */
package navigation

import android.content.Intent
import android.net.Uri
import extensions.isResolvable
import kotlin.jvm.internal.FunctionReferenceImpl
import tileactions.NavigateEvent
import tileactions.TileActionViewModel
import tiledestinations.ExternalLink
import tiledestinations.WebViewDestination
import promo.PromoItem as TileLinkItem

/** Bound references to the tile screen's view model callbacks; [kind] selects the target. */
class TileActionRefFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * A kind other than 0 or 1 does nothing; every path returns Unit, and p1 and the receiver must
     * have the types the chosen branch casts them to.
     */
    override fun invoke(p1: Any?): Any? {
        // kind 0 handles link clicks, 1 tracks actions.
        when (kind) {
            0 -> {
                val item = p1 as TileLinkItem
                val viewModel = receiver as TileActionViewModel
                // The numeric item id is tracked as a string, like the String order ids used for
                // tile items.
                viewModel.analytics.trackItemClick(viewModel.tile.category.type, item.id.toString())
                val urlData = item.urlData
                val isExternal = urlData.external
                val url = urlData.url
                // An external link leaves the app only when some activity can handle it
                val opensExternally = if (isExternal) {
                    val context = viewModel.linkResolver.context
                    val uri = Uri.parse(url)
                    context.isResolvable(Intent(Intent.ACTION_VIEW, uri))
                } else {
                    false
                }
                // For example, an external link that no activity can resolve still opens as
                // WebViewDestination(url, item.title) inside the app.
                val destination = if (opensExternally) {
                    ExternalLink(url)
                } else {
                    WebViewDestination(url, item.title)
                }
                viewModel.sendEvent(NavigateEvent(destination))
            }

            1 -> {
                val value = p1 as String
                val viewModel = receiver as TileActionViewModel
                // Only analytics is recorded; no event or navigation follows.
                viewModel.analytics.trackAction(viewModel.tile.category.type, value)
            }
        }
        return Unit
    }
}
