package app.arguments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment argument, kept in the fragment's arguments bundle under the name of the property it
 * is delegated to (for example "addressModel", the key the navigation directions write it under).
 * Reading gives null when the fragment has no arguments or none under that name; writing puts the
 * value into the arguments, creating them if the fragment has none, so it must happen before the
 * fragment is added. [kind] is the delegate number the callers pass; every kind keeps its
 * argument in the same way.
 */
class ArgumentDelegate<T>(val kind: Int = 0) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.get(property.name) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf(property.name to value))
    }
}

/** A fragment argument named as its property; see [ArgumentDelegate]. */
fun <T> argument(): ArgumentDelegate<T> = ArgumentDelegate()
