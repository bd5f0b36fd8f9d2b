package delegates

import android.content.SharedPreferences
import com.elvevan.android.push_x.auth.SubscriberIdType
import com.elvevan.android.push_x.auth.SubscriberIdTypeParser
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable [SubscriberIdType] property kept in [prefs] as its type name, under the key that
 * [keyOf] gives for the property, through a [StringPrefDelegate]. Reading parses the stored name
 * back ([SubscriberIdTypeParser]; a name no type has reads as [SubscriberIdType.UNKNOWN_USER_TYPE])
 * and gives null when nothing is stored; writing null removes the key.
 * [mode] is the number every caller passes first (19); nothing here depends on it.
 */
class EnumPrefDelegate(
    mode: Int,
    prefs: SharedPreferences,
    keyOf: (KProperty<*>) -> String
) : ReadWriteProperty<Any?, SubscriberIdType?> {

    private val typeName = StringPrefDelegate(mode, prefs, keyOf)

    override fun getValue(thisRef: Any?, property: KProperty<*>): SubscriberIdType? =
        typeName.getValue(thisRef, property)?.let { SubscriberIdTypeParser.parse(it) }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: SubscriberIdType?) =
        typeName.setValue(thisRef, property, value?.typeName)
}
