package app.notifications.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

/**
 * From the notifications feed to the promo screen (syneLixActionFragment) of a promo or, when
 * [isPromo] is false, of a promo category: [id] goes out as the screen's "promoId" or "categoryId".
 */
class PromoDirections(val id: String, val isPromo: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.action_notificationsFragment_to_syneLixActionFragment
    override val arguments: Bundle
        get() = Bundle().apply { putString(if (isPromo) "promoId" else "categoryId", id) }
}

/**
 * From the notifications feed to the promo screen of the promo [promoId]; the screen takes its
 * title from the promo it loads, so [title] goes nowhere.
 */
class PromoKeyDirections(val promoId: String, @Suppress("UNUSED_PARAMETER") title: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_notificationsFragment_to_syneLixActionFragment
    override val arguments: Bundle
        get() = Bundle().apply { putString("promoId", promoId) }
}
