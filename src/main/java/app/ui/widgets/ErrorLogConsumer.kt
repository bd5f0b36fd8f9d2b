package app.ui.widgets

import m70.d_2
import app.functional.c_2

/**
 * Single stateless consumer that forwards every throwable to d_2.a.d.
 */
object ErrorLogConsumer : c_2<Throwable> {

    override fun accept(throwable: Throwable) {
        d_2.a.d(throwable)
    }
}
