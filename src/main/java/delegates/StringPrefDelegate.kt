package delegates

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable string property kept in [prefs] under the key that [keyOf] gives for the property.
 * Reading gives the stored string or null; writing a value stores it, writing null removes the
 * key.
 * [mode] is the number every caller passes first (19); nothing here depends on it.
 */
class StringPrefDelegate(
    private val mode: Int,
    private val prefs: SharedPreferences,
    private val keyOf: (KProperty<*>) -> String
) : ReadWriteProperty<Any?, String?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        prefs.getString(keyOf(property), null)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        val key = keyOf(property)
        if (value == null) prefs.edit().remove(key).apply() else prefs.edit().putString(key, value).apply()
    }
}
