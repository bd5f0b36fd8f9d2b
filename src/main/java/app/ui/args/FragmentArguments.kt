package app.ui.args

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment's String argument, kept in its arguments under the property's name, so it outlives
 * the fragment's re-creation: set it before the fragment is added, read it afterwards. [kind] is
 * the caller's tag.
 */
class FragmentArguments(private val kind: Int) : ReadWriteProperty<Fragment, String> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): String =
        thisRef.requireArguments().getString(property.name).orEmpty()

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
        thisRef.arguments = (thisRef.arguments ?: bundleOf()).apply { putString(property.name, value) }
    }
}
