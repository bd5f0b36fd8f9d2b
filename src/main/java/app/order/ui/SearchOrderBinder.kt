/*
 * Binds the search-order view binding to a fragment's existing view; requireView throws if the
 * fragment has none.
 */
package app.order.ui

import androidx.fragment.app.Fragment
import ru.lanlalix.databinding.FragmentSearchOrderBinding

class SearchOrderBinder : (Any?) -> Any? {
    override fun invoke(fragment: Any?): Any {
        return FragmentSearchOrderBinding.bind((fragment as Fragment).requireView())
    }
}
