package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.address.AddressText

/**
 * The address hints shown under the address field: one line per hint, with the part that matches
 * the typed [query] in bold. The hints arrive already matched to the query, so the adapter's
 * filter hands all of them on as they are instead of filtering them again; a picked hint puts its
 * text into the field.
 */
class AddressListAdapter(
    context: Context,
    private val query: String,
    private val hints: List<AddressText>,
) : ArrayAdapter<AddressText>(context, android.R.layout.simple_dropdown_item_1line, hints) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        val text = getItem(position)?.value.orEmpty()
        val start = if (query.isBlank()) -1 else text.indexOf(query, ignoreCase = true)
        if (start >= 0) {
            view.text = SpannableString(text).apply {
                setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = hints
                count = hints.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as AddressText).value
    }
}
