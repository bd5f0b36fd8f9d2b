package gc

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty

/** Hands on to the view-binding delegate library's `fragmentViewBinding(onViewDestroyed, viewBinder)` (by.kirich1409.viewbindingdelegate). */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment, T : ViewBinding> fragmentViewBinding(viewBinder: (F) -> Any?): ViewBindingProperty<F, T> =
    by.kirich1409.viewbindingdelegate.fragmentViewBinding({}, { owner: F -> viewBinder(owner) as T }, true)
