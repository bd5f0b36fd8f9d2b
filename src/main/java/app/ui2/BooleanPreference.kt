package app.ui2

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean property kept in its holder's preferences under the property's name; reads
 * [defaultValue] while nothing is stored, and each write is applied at once (asynchronously to
 * disk).
 */
class BooleanPreference(private val defaultValue: Boolean = false) :
    ReadWriteProperty<PreferenceHolder, Boolean> {

    override fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): Boolean =
        thisRef.preferences.getBoolean(property.name, defaultValue)

    override fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: Boolean) {
        thisRef.preferences.edit().putBoolean(property.name, value).apply()
    }
}
