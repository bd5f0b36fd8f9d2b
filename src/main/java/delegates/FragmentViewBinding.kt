package delegates

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragment's view binding of type [T], bound to the fragment's view through the binding
 * class's static bind(View) on first read while the view exists. The binding is dropped when the
 * view is destroyed, so a recreated view gets a fresh one.
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> {
    val bindMethod = T::class.java.getMethod("bind", View::class.java)
    return FragmentViewBindingProperty { view -> bindMethod.invoke(null, view) as T }
}

/** Holds a fragment's binding for as long as its view lives; made with [bind] on first read. */
class FragmentViewBindingProperty<T : ViewBinding>(
    private val bind: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val viewOwner = thisRef.viewLifecycleOwner
        val created = bind(thisRef.requireView())
        // Drop the binding with the view, so it never outlives the views it holds.
        viewOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        binding = created
        return created
    }
}
