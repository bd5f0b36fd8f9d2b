package app.arguments

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads the fragment argument named as the property it is delegated to (for example
 * "addressModel", the key the navigation directions write it under) from the fragment's
 * arguments bundle; null when the fragment has no arguments or none under that name. It is read
 * on each access, so it follows arguments set after the fragment was created. [kind] is the
 * delegate number the callers pass; every kind reads the argument in the same way.
 */
class ArgumentDelegate<T>(val kind: Int) : ReadOnlyProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.get(property.name) as T
}
