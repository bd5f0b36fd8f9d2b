/*
 * Function object whose type chooses the work: 0 binds DialogBottomUpdateBinding to a Fragment's
 * view, and any other value sends a nullable String to StringParser.parse.
 */
package app.update.dialog

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function1
import parsing.StringParser
import ru.lanlalix.databinding.DialogBottomUpdateBinding

class DialogBindingFactory(val type: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (type) {
            0 -> {
                // A non-Fragment argument fails this cast, and requireView throws if the fragment
                // has no view yet.
                val f = p as Fragment
                val b = DialogBottomUpdateBinding.bind(f.requireView())
                return b
            }

            else -> return StringParser.parse(p as String?)
        }
    }
}
