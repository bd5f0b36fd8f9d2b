package app.support2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holds one support contact's row (support_contact_item); SupportContactAdapter binds it. */
class SupportContactViewHolder(view: View) : RecyclerView.ViewHolder(view)
