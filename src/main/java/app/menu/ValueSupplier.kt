/*
 * Produces a value chosen by `index`. Codes 0 and 1 run their work inside owner.e.c under a fixed
 * label, and code 1 does this by running a copy of this supplier with code 2.
 */
package app.menu

import app.menu.f_2
import ui.compose.w_2

class ValueSupplier(
    val owner: f_2,
    val store: t0.d_2,
    val index: Int
) : () -> Any? {
    override fun invoke(): Any = when (index) {
        0 -> {
            val produce = { store.q() }
            // If owner.e.c does not run the block, reading `result` throws
            // UninitializedPropertyAccessException.
            lateinit var result: Any
            owner.e.c("dataBuilder", owner.f) { result = produce() }
            result as p0.c_2
        }

        1 -> {
            val produce = ValueSupplier(owner, store, 2)
            lateinit var result: Any
            owner.e.c("positioner", owner.g) { result = produce() }
            result as c2.c_2
        }

        else -> {
            val coordinates = owner.c.invoke() as w_2
            store.y(coordinates)
                .i(coordinates.S(0L))
        }
    }
}
