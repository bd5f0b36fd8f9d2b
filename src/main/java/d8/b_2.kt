/*
 * Calls a reflected static inflate method with the inflater, a null parent and false, and throws
 * NullPointerException unless the result is an a_2.
 */
package d8

import android.view.LayoutInflater
import g7.a_2
import java.lang.reflect.Method

class b_2(
    @JvmField val a: Method
) : c_2() {

    override fun a(inflater: LayoutInflater): a_2 {
        val result: Any? = a.invoke(null, inflater, null, false)
        return result as? a_2 ?: run {
            throw NullPointerException(
                "null cannot be cast to non-null type VB of by.kirich1409.viewbindingdelegate.internal.FullInflateViewBinding"
            )
        }
    }
}
