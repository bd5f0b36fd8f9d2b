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
