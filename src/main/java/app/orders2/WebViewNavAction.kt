/*
 * Navigation directions into the nested web view graph, passing url and an optional title under
 * the "url" and "title" keys.
 */
package app.orders2

import android.os.Bundle
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

class WebViewNavAction(@JvmField val url: String, @JvmField val title: String?) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_myOrdersContainerFragment_to_web_view_nested_nav_graph
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", title)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewNavAction) return false

        // Both fields take part, so the same url with different titles gives different directions.
        return this.url == other.url
                && this.title == other.title
    }

    override fun hashCode(): Int {
        // title.hashCode() on a null title resolves to Kotlin's nullable extension and yields 0.
        // For a null title, the result is url.hashCode() * 31.
        var result = url.hashCode() * 31
        result += title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionMyOrdersContainerFragmentToWebViewNestedNavGraph(url=${url}, title=${title})"
    }
}
