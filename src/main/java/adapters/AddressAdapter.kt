package adapters

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import profile.Address

/**
 * The user's saved addresses under the return form's address field ([items], set by the form),
 * each shown as its short address, which a pick puts into the field. The list is shown whole,
 * not filtered by the typed text.
 */
class AddressAdapter(context: Context) : ArrayAdapter<Any?>(context, android.R.layout.simple_dropdown_item_1line) {

    /** The addresses the list shows. */
    var items: List<*> = emptyList<Any>()

    override fun getView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup): android.view.View =
        (super.getView(position, convertView, parent) as android.widget.TextView).apply { text = textOf(getItem(position)) }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
            values = items
            count = items.size
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) = notifyDataSetChanged()

        override fun convertResultToString(resultValue: Any?): CharSequence = textOf(resultValue)
    }

    private fun textOf(item: Any?): String = (item as? Address)?.addressShort ?: item.toString()
}
