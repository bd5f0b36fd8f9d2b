/*
 * A function object that inflates the swipeable notification row binding; the delegate's
 * notification constructor passes it to the base adapter.
 */
package notification.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.lanlalix.databinding.ItemNotificationSwipeableBinding

object NotificationSwipeableInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemNotificationSwipeableBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ItemNotificationSwipeableBinding {
        return ItemNotificationSwipeableBinding.inflate(inflater, root, attachToRoot)
    }
}
