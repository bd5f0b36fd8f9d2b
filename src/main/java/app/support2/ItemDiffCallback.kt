/*
 * Diff rules for list adapters, chosen by the type passed in.
 */
package app.support2

import androidx.recyclerview.widget.DiffUtil
import app.support.SupportContact
import app.ui.model.ListItem

// type 0 compares support contacts, any other type compares list items
class ItemDiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Type 0 compares whole contacts, and any other type compares items by self; an item of the
     * wrong class throws ClassCastException.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> (oldItem as SupportContact) == (newItem as SupportContact)
            else -> (oldItem as ListItem).self == (newItem as ListItem).self
        }
    }

    /**
     * Identity is topicId for contacts and id for list items.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> (oldItem as SupportContact).topicId == (newItem as SupportContact).topicId
            else -> (oldItem as ListItem).id == (newItem as ListItem).id
        }
    }
}
