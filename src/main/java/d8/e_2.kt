/*
 * Per binding class, getOrPut looks up a static inflate method once. The three-argument form with
 * a Boolean flag yields b_2 holding that method. Otherwise the two-argument form only has to exist
 * and yields d_2. If neither exists, NoSuchMethodException escapes and nothing is stored, so the
 * next call searches again.
 */
package d8

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.Method
import java.util.LinkedHashMap

/** Caches the inflater found for each binding class. */
object e_2 {

    @JvmField
    val a: LinkedHashMap<Class<*>, c_2> = LinkedHashMap()

    @JvmField
    val b: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    @JvmStatic
    @Throws(NoSuchMethodException::class)
    fun a(viewBindingClass: Class<*>): c_2 = a.getOrPut(
        key = viewBindingClass,
        defaultValue = {
            try {
                val method: Method = viewBindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    java.lang.Boolean.TYPE
                )
                b_2(method)
            } catch (e: NoSuchMethodException) {
                viewBindingClass.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )
                d_2()
            }
        }
    )
}
