package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * One kind of row of a list built from delegates (see recycler.DelegateListAdapter): it tells
 * which items are its own ([isTypeOf]), inflates its row with [inflater] and binds an item to it
 * ([bind]). [getValue] is the item's identity: two items with the same value are the same row,
 * whose content is compared with equals.
 */
abstract class BaseDelegateAdapter<VB : ViewBinding, T>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) {

    /** The identity of [item] among the list's items of this kind. */
    abstract fun getValue(item: T): Any?

    /** Whether [item] is shown by this delegate. */
    abstract fun isTypeOf(item: Any): Boolean

    /** Shows [item] in this row's views. */
    abstract fun VB.bind(item: T)

    /** Lets go of what [bind] attached to the row's views; nothing by default. */
    open fun unbind(binding: VB) {}

    /** Called when the list recycles one of this delegate's rows: unbinds it. */
    @Suppress("UNCHECKED_CAST")
    open fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        unbind((holder as BindingViewHolder).binding as VB)
    }

    /** A new row of this kind inside [parent], not attached to it. */
    fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        BindingViewHolder(inflater(LayoutInflater.from(parent.context), parent, false))

    /** Binds [item] to the row [holder], which this delegate created. */
    @Suppress("UNCHECKED_CAST")
    fun bindViewHolder(holder: BindingViewHolder, item: Any) {
        (holder.binding as VB).bind(item as T)
    }

    /** [getValue] of an item of this delegate's kind. */
    @Suppress("UNCHECKED_CAST")
    fun valueOf(item: Any): Any? = getValue(item as T)
}
