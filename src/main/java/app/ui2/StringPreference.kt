package app.ui2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String property kept in its holder's preferences under the property's name; reads
 * [defaultValue] while nothing is stored, and each write is applied at once (asynchronously to
 * disk).
 */
class StringPreference(private val defaultValue: String) :
    ReadWriteProperty<PreferenceHolder, String> {

    override fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): String =
        thisRef.preferences.getString(property.name, defaultValue) ?: defaultValue

    override fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: String) {
        thisRef.preferences.edit().putString(property.name, value).apply()
    }
}
