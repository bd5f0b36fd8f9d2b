package delegates

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view binding held by an activity, a fragment or a custom view, made with [bind] on first read
 * and kept from then on. An activity binds the [childIndex]th child of its content frame (the
 * layout set with setContentView), a fragment its view, and a custom view itself.
 */
class ViewBindingDelegate<T : ViewBinding>(
    private val bind: (View) -> T,
    private val childIndex: Int = 0,
) : ReadOnlyProperty<Any, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        binding?.let { return it }
        val root: View = when (thisRef) {
            is Activity -> thisRef.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(childIndex)
            is Fragment -> thisRef.requireView()
            is View -> thisRef
            else -> throw IllegalStateException("No view to bind for ${thisRef.javaClass.name}")
        }
        return bind(root).also { binding = it }
    }
}
