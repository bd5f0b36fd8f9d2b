package navigation

import android.content.Intent
import android.net.Uri
import callbacks.StateReducer
import datepicker.DateViewModel
import extensions.Extensions
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl
import search.SearchViewModel
import selection.SelectionItem
import selection.SelectionViewModel
import tileactions.NavigateEvent
import tileactions.TileActionViewModel
import tiledestinations.ExternalLink
import tiledestinations.WebViewDestination
import tileitems.TileLinkItem

/** Bound references to view model callbacks; [kind] selects the target. */
class TileActionRefFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // kind 0 handles link clicks, 1 tracks actions, 2 handles search text, 3 handles dates,
        // and any other value handles selection.
        when (kind) {
            0 -> {
                val item = p1 as TileLinkItem
                val viewModel = receiver as TileActionViewModel
                // The item id is tracked as its string form.
                viewModel.analytics.trackItemClick(viewModel.tile.category.type(), item.id.toString())
                val urlData = item.urlData
                val isExternal = urlData.isExternal
                val url = urlData.url
                // An external link leaves the app only when some activity can handle it
                val opensExternally = if (isExternal) {
                    val context = viewModel.linkResolver.context
                    val uri = Uri.parse(url)
                    Extensions.canHandle(context, Intent(Intent.ACTION_VIEW, uri))
                } else {
                    false
                }
                // An external URL with no handler falls back to the in-app WebView, together with
                // the item title.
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
                viewModel.analytics.trackAction(viewModel.tile.category.type(), value)
            }

            2 -> {
                val query = p1 as String
                val viewModel = receiver as SearchViewModel
                // Every query change is pushed, including empty strings.
                viewModel.queryChanges.onNext(query)
            }

            3 -> {
                val date = p1 as Date
                val viewModel = receiver as DateViewModel
                viewModel.selectedDate = date
                // selectedDate is assigned before setState and reload run.
                viewModel.setState(StateReducer(1, date))
                viewModel.reload()
            }

            else -> {
                val item = p1 as SelectionItem
                (receiver as SelectionViewModel).onSelected(item)
            }
        }
        return Unit
    }
}
