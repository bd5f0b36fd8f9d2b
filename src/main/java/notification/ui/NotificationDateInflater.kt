/*
 * A function object that inflates the notification date header row binding, and so can be passed
 * where an inflater function is expected.
 */
package notification.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.lanlalix.databinding.ItemNotificationDateBinding

object NotificationDateInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemNotificationDateBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ItemNotificationDateBinding {
        return ItemNotificationDateBinding.inflate(inflater, root, attachToRoot)
    }
}
