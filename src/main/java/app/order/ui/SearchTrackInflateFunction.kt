/*
 * Inflation callback for a search-track list item. It casts its three untyped arguments to an
 * inflater, an optional parent and an attach flag, then returns the inflated binding. INSTANCE is
 * a shared instance that holds no state.
 */
package app.order.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.lanlalix.databinding.ItemSearchTrackBinding

class SearchTrackInflateFunction : (Any?, Any?, Any?) -> Any {
    override fun invoke(inflater: Any?, parent: Any?, attachToRoot: Any?): Any {
        return ItemSearchTrackBinding.inflate(inflater as LayoutInflater, parent as ViewGroup?, attachToRoot as Boolean)
    }

    companion object {
        @JvmField
        val INSTANCE = SearchTrackInflateFunction()
    }
}
