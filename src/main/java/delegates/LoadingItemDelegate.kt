package delegates

import adapter.BaseDelegateAdapter
import ru.lanlalix.databinding.ItemProgressBinding

/**
 * The loading row of a paged list: a list that is loading its next page ends with [LoadingItem],
 * which this delegate draws as the progress row (item_progress). It has nothing to bind.
 */
class LoadingItemDelegate : BaseDelegateAdapter<ItemProgressBinding, LoadingItemDelegate.LoadingItem>(ItemProgressBinding::inflate) {

    /** There is one loading row, so its identity is the item itself. */
    override fun getValue(item: LoadingItem): Any = item

    override fun isTypeOf(item: Any): Boolean = item is LoadingItem

    override fun ItemProgressBinding.bind(item: LoadingItem) = Unit

    /** The item a paged list ends with while its next page loads. */
    object LoadingItem
}
