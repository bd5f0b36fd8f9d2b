package app.support

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui2.PreferenceProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under the property's name, so it outlives
 * the fragment's re-creation. The arguments are made on the first write; reading a property that
 * was never written throws. The same store as [SupportHelper]'s getValue and setValue.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T : Any> SupportHelper(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.arguments?.get(property.name) as T?
            ?: throw IllegalStateException("Property " + property.name + " could not be read")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        PreferenceProperty.putBundleValue(property.name, arguments, value)
    }
}
