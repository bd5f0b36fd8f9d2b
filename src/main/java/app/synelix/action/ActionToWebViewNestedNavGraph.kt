/*
 * Navigation direction that opens the web view nested graph with a URL and an optional title. The
 * handler and the view model both create it, and the nav controller reads its actionId and
 * arguments.
 */
package app.synelix.action

import android.os.Bundle
import ru.lanlalix.recipient.R
import androidx.navigation.NavDirections

data class ActionToWebViewNestedNavGraph(
    val url: String,
    val title: String?
) : NavDirections {
    /**
     * A new Bundle is built on every read. A null title is stored under "title" as a null string.
     */
    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("url", url)
            putString("title", title)
            putBoolean("browserNavigationEnabled", true)
        }
    }

    override val actionId: Int get() {
        return R.id.action_syneLixActionFragment_to_web_view_nested_nav_graph
    }

    // browserNavigationEnabled is always true and takes part in hashCode and toString
    override fun hashCode(): Int {
        var result = url.hashCode()
        // A null title adds 0, so two directions differing only by null title versus no title hash
        // alike.
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionSyneLixActionFragmentToWebViewNestedNavGraph(url=$url, title=$title, browserNavigationEnabled=true)"
    }
}
