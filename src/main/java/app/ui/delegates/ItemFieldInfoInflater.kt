/*
 * Function reference to ItemFieldInfoBinding.inflate, wrapped as a BindingInflater so code can
 * inflate the field info item through the shared INFLATER instance. invoke casts its three
 * arguments to a LayoutInflater, a nullable parent ViewGroup and the attach flag, and passes them
 * straight to inflate.
 */
package app.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.BindingInflater
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.lanlalix.databinding.ItemFieldInfoBinding

class ItemFieldInfoInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), BindingInflater<Any?, Any?, Any?, Any?> {

    override fun invoke(inflaterArg: Any?, parentArg: Any?, attachArg: Any?): Any? {
        val inflater = inflaterArg as LayoutInflater
        val group = parentArg as ViewGroup?
        val booleanValue = attachArg as Boolean
        return ItemFieldInfoBinding.inflate(inflater, group, booleanValue)
    }

    companion object {
        /**
         * The arity of 3 and the JVM signature passed here describe inflate's three parameters and
         * return type, which this reference reports as its own.
         */
        @JvmField
        val INFLATER = ItemFieldInfoInflater(
            3,
            ItemFieldInfoBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/lanlalix/databinding/ItemFieldInfoBinding;",
            0,
        )
    }
}
