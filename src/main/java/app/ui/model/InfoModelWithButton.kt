/*
 * Describes an info row as a list item, with an optional styled spannable text and an optional
 * button.
 */
package app.ui.model

import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import notification.ui.NotificationListItem
import ru.lanlalix.recipient.R

data class InfoModelWithButton(
    @DrawableRes
    val icon: Int = R.drawable.ic_tracker,
    val title: String,
    val value: String?,
    val spannable: SpannableStringBuilder? = null,
    val emptyValue: String? = null,
    val showButton: Boolean = false,
    override val id: String = title
) : NotificationListItem() {
    /**
     * Content is the whole model, while the id defaults to the title but can be set separately.
     */
    override val content: Any = this
}
