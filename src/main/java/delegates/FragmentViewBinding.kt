package delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding as libraryViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The fragment's view binding of type [T], bound to the fragment's view through the binding
 * class's static bind(View) on first read while the view exists. The view-binding delegate
 * library holds it and drops it when the view is destroyed, so a recreated view gets a fresh one.
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> {
    val bindMethod = T::class.java.getMethod("bind", View::class.java)
    return libraryViewBinding<Fragment, T>({ view: View -> bindMethod.invoke(null, view) as T })
}

/**
 * The view binding of [fragment] that [bind] makes from the fragment itself (a ViewBindingFactory,
 * which binds the fragment's view), held by the view-binding delegate library and dropped with the
 * view like the one above.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (Any?) -> Any?): ReadOnlyProperty<Fragment, T> =
    fragment.libraryViewBinding<Fragment, T>({ _: View -> bind(fragment) as T })
