/*
 * Function reference whose invoke returns the smaller Int, for example (3, -2) gives -2. INSTANCE
 * is one shared reference describing min(II)I.
 */
package app.ui.compose

import kotlin.jvm.internal.FunctionReferenceImpl

class MinIntFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Int, Int, Int> {

    override fun invoke(a: Int, b: Int): Int {
        val intValue = a
        return minOf(intValue, b)
    }

    companion object {
        @JvmField
        val INSTANCE = MinIntFunction(2, np.a_2::class.java, "min", "min(II)I", 1)
    }

}
