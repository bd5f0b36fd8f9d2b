package viewext

import android.view.View
import androidx.annotation.StringRes

/** The string [id] from the view's context, for rows that set their texts from resources. */
fun View.getString(@StringRes id: Int): String = context.getString(id)
