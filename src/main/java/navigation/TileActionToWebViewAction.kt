/*
 * Navigation directions from the tile action screen into the nested web view graph, passing a url
 * and a title. Equality compares url and title only, because browserNavigationEnabled is always
 * true; the hash still mixes in true.hashCode() after them.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

class TileActionToWebViewAction(
        val url: String,
        val title: String
) : NavDirections {
    override val actionId: Int = R.id.action_tileActionFragment_to_web_view_nested_nav_graph
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("url", url)
            putString("title", title)
            putBoolean("browserNavigationEnabled", true)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TileActionToWebViewAction

        if (url != other.url) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionTileActionFragmentToWebViewNestedNavGraph(url=$url, title=$title, browserNavigationEnabled=" +
                "true)"
    }
}
