/*
 * Function object that binds a view group to one of nine generated view binding classes chosen by
 * kind. It returns the binding as Any, so callers must cast it to the class they expect.
 */
package app.ui.widgets

import android.view.ViewGroup
import ru.lanlalix.databinding.ItemOrderCardSwipeableBinding
import ru.lanlalix.databinding.LayoutEmptySearchBinding
import ru.lanlalix.databinding.ViewCountrySelectorBinding
import ru.lanlalix.databinding.ViewCourierCallBannerBinding
import ru.lanlalix.databinding.ViewDpdRatingBarBinding
import ru.lanlalix.databinding.ViewErrorBinding
import ru.lanlalix.databinding.ViewLoaderToolbarTextBinding
import ru.lanlalix.databinding.ViewSearchToolbarBinding
import ru.lanlalix.databinding.ViewToolbarBinding

class ViewBindingFactory(val kind: Int) : (ViewGroup) -> Any {
    /**
     * Generated bind methods look up the layout's child views by id, so viewGroup must already
     * hold the matching layout; if it does not, bind throws.
     */
    override fun invoke(viewGroup: ViewGroup): Any = when (this.kind) {
        0 -> ViewCountrySelectorBinding.bind(viewGroup)
        1 -> ViewCourierCallBannerBinding.bind(viewGroup)
        2 -> ViewDpdRatingBarBinding.bind(viewGroup)
        3 -> ViewSearchToolbarBinding.bind(viewGroup)
        4 -> ViewToolbarBinding.bind(viewGroup)
        // Kind 5 and every kind outside 0 to 8 both yield ViewLoaderToolbarTextBinding, so an
        // unknown kind does not fail in this when.
        5 -> ViewLoaderToolbarTextBinding.bind(viewGroup)
        6 -> LayoutEmptySearchBinding.bind(viewGroup)
        7 -> ViewErrorBinding.bind(viewGroup)
        8 -> ItemOrderCardSwipeableBinding.bind(viewGroup)
        else -> ViewLoaderToolbarTextBinding.bind(viewGroup)
    }
}
