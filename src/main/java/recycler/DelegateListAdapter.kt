package recycler

import adapter.BaseDelegateAdapter
import adapter.BindingViewHolder
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are drawn by [delegates]: each item goes to the first delegate that
 * takes its type, which also gives the row's view type. submitList hands it a new list, diffed on
 * a background thread: items are the same row when one delegate takes both and their values
 * ([BaseDelegateAdapter.getValue]) are equal, and are redrawn when they are not equal.
 */
class DelegateListAdapter(
    vararg delegates: BaseDelegateAdapter<*, *>
) : ListAdapter<Any, BindingViewHolder>(DelegateDiff(delegates.toList())) {

    private val delegates: List<BaseDelegateAdapter<*, *>> = delegates.toList()

    /** The list shown; setting it hands the new list over as [submitList] does. */
    var items: List<Any>
        get() = currentList
        set(value) = submitList(value)

    override fun getItemViewType(position: Int): Int = delegateIndex(delegates, getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        delegates[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        delegates[holder.itemViewType].bindViewHolder(holder, getItem(position))
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        delegates[holder.itemViewType].onViewRecycled(holder)
        super.onViewRecycled(holder)
    }

    private class DelegateDiff(
        private val delegates: List<BaseDelegateAdapter<*, *>>
    ) : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val index = delegateIndex(delegates, oldItem)
            return index == delegateIndex(delegates, newItem) &&
                delegates[index].valueOf(oldItem) == delegates[index].valueOf(newItem)
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    private companion object {
        /** The index of the delegate that takes [item]; an item no delegate takes is an error. */
        fun delegateIndex(delegates: List<BaseDelegateAdapter<*, *>>, item: Any): Int {
            val index = delegates.indexOfFirst { it.isTypeOf(item) }
            require(index >= 0) { "No delegate for item ${item.javaClass.name}" }
            return index
        }
    }
}
