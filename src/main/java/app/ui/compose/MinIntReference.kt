package app.ui.compose

import kotlin.jvm.internal.FunctionReferenceImpl

class MinIntReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Int, Int, Int> {

    override fun invoke(a: Int, b: Int): Int {
        return minOf(a, b)
    }

    companion object {
        @JvmField
        val INSTANCE = MinIntReference(2, np.a_2::class.java, "min", "min(II)I", 1)
    }

}
