package gc

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/** Hands on to the view-binding delegate library's `Fragment.viewBinding(viewBinder)` (by.kirich1409.viewbindingdelegate). */
object a_2 {
    /** The fragment's binding, made by [viewBinder] from the fragment while its view exists. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment, T : ViewBinding> p(fragment: F, viewBinder: (F) -> Any?): ViewBindingProperty<F, T> =
        fragment.viewBinding<F, T> { owner: F -> viewBinder(owner) as T }
}
