/*
 * Returns null on every call; companion f is a shared instance of arity 0.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

class e_2(i: Int) : Lambda<Any?>(i), () -> Any? {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val f = e_2(0)
    }
}
