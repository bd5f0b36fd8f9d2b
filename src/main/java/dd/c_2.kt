/*
 * Implements three unrelated interfaces around one Int. As a delegate it reads the row value at
 * index b; e and p return b; g picks a value by elapsed time; d and t always return 0; and k
 * returns velocity unchanged. The no-argument constructor sets b to 3.
 */
package dd

import android.content.Context
import location.util.b_2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import table.Row
import app.animation4.m1_2
import app.animation4.p_2

/** [b] is the single stored value; it also serves as the list index read by [getValue]. */
class c_2 : b_2, ReadOnlyProperty<Row, Any?>, m1_2 {
    @JvmField
    var b: Int = 0

    constructor() {
        b = 3
    }

    constructor(value: Int) {
        b = value
    }

    // Leaves b at zero.
    constructor(first: Int, second: Int)

    override fun d(context: Context?, key: String?, flag: Boolean): Int {
        return 0
    }

    override fun e(context: Context?, key: String?): Int {
        return b
    }

    override fun g(nanos: Long, initial: p_2?, target: p_2?, velocity: p_2?): p_2? {
        // b counts milliseconds: with b = 3, nanos below 3,000,000 give initial, and 3,000,000 or
        // more give target.
        return if (nanos < b * 1000000L) initial else target
    }

    override fun getValue(thisRef: Row, property: KProperty<*>): Any? {
        return thisRef.values[b]
    }

    override fun k(nanos: Long, initial: p_2?, target: p_2?, velocity: p_2?): p_2? {
        return velocity
    }

    override fun p(): Int {
        return b
    }

    override fun t(): Int {
        return 0
    }
}
