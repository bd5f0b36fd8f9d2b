/*
 * Binds support contacts to clickable icons in a RecyclerView list, using ItemDiffCallback type 0
 * to diff contacts by topicId and equality.
 */
package app.support2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.support.SupportContact
import ru.lanlalix.databinding.SupportContactItemBinding
import ru.lanlalix.recipient.R
import ui.widget.ImageLoader

class SupportContactAdapter(
    private val callbacks: (SupportContact) -> Unit,
    private val iconLoader: ImageLoader
) : ListAdapter<Any, SupportContactViewHolder>(ItemDiffCallback(0)) {

    override fun onBindViewHolder(holder: SupportContactViewHolder, position: Int) {
        // The binding is recreated from the item view on every bind rather than cached in the
        // holder.
        val binding = SupportContactItemBinding.bind(holder.itemView)

        // A null item leaves the row unbound; an item that isn't a contact throws.
        val contact = getItem(position) as SupportContact? ?: return

        binding.icon.setOnClickListener { callbacks(contact) }

        iconLoader.load(contact.imageUrl, binding.icon)
    }

    /**
     * Every view type inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SupportContactViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.support_contact_item, parent, false)
        return SupportContactViewHolder(view)
    }

}
