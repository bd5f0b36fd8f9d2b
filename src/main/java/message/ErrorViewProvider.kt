package message

import android.view.View

/**
 * A screen that has an error view to show when loading fails or the connection is lost; null
 * when it has none.
 */
interface ErrorViewProvider {

    fun getErrorView(): View?
}
