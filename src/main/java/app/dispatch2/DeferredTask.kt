/*
 * Stores six untyped payloads and an action code and runs one branch when invoked. Codes 0 and 1
 * forward the payloads to two overloads of bt0.a, each with its own argument order. Any other code
 * writes new values into a t1.a_2 form. The secondary constructor takes the arguments in the order
 * of branch 1 and stores them so that branch restores that order.
 */
package app.dispatch2

import android.view.View
import yads.as2
import yads.bt0
import yads.fs2
import yads.nr4
import yads.tt_2
import yads.vq0
import yads.xr0

class DeferredTask(
    @JvmField val data1: Any?,
    @JvmField val data2: Any?,
    @JvmField val data3: Any?,
    @JvmField val data4: Any?,
    @JvmField val data5: Any?,
    @JvmField val data6: Any?,
    @JvmField val action: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when ( action ) {
            0 -> {
                return bt0.a( data1 as bt0, data2 as tt_2, data3 as View, data4 as xr0, data5 as as2, data6 as nr4 )
            }
            1 -> {
                return bt0.a( data2 as List<*>, data4 as fs2, data5 as String, data1 as bt0, data6 as vq0, data3 as View )
            }
            else -> {
                val form = data1 as t1.a_2
                val state = data2 as t1.k
                val config = data3 as t1.f_2
                val fullName = data4 as String
                val buttons = data6 as Array<Any?>
                // Only config, compared by reference, and fullName, compared by equality, count as
                // changes; state, data5 and buttons are always overwritten without setting
                // updated.
                var updated = false
                if ( form.c !== config ) {
                    form.c = config
                    updated = true
                }
                if ( form.d != fullName ) {
                    form.d = fullName
                    updated = true
                }
                form.b = state
                form.e = data5
                form.f = buttons
                val shortcut = form.g
                // Re-registers the entry when the registry or key changed
                if ( shortcut != null && updated ) {
                    ( shortcut as l3.f_2 ).E()
                    form.g = null
                    form.a()
                }
                return Unit
            }
        }
    }

    constructor(
        list: List<*>,
        vector: fs2,
        text: String,
        owner: bt0,
        contextInfo: vq0,
        view: View
    ) : this( owner, list, view, vector, text, contextInfo, 1 )

}
