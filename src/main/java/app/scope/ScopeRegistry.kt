/*
 * Tracks scope qualifiers in b and live scopes by id in c. It starts with a root scope d, whose id
 * is "_root_" and whose qualifier e is built from the same name; init registers d in both.
 */
package app.scope

import bv.b_2
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import app.input.util.d_2

class a_2(@JvmField val a: su.a_2) {
    @JvmField
    val b: MutableSet<Any> = Collections.newSetFromMap(ConcurrentHashMap())

    @JvmField
    val c: ConcurrentHashMap<String, ev.a_2> = ConcurrentHashMap()

    @JvmField
    val d: ev.a_2 = ev.a_2(e, "_root_", null, a)

    init {
        b.add(e)
        c["_root_"] = d
    }

    // Drops the cached instances of the given scope and forgets the scope itself.
    fun a(scope: ev.a_2) {
        // Every d_2 factory in a.d.d loses its cached entry under this id before the scope is
        // taken out of c; the factories are first copied to an array.
        val scopeId = scope.b
        val factories = (a.d.d as ConcurrentHashMap<*, wu.b_2>).values.toTypedArray()
        val scopedFactories = factories.filterIsInstance<d_2>()
        for (factory in scopedFactories) {
            factory.c.remove(scopeId)
        }
        c.remove(scopeId)
    }

    companion object {
        @JvmField
        val e = b_2("_root_")
    }
}
