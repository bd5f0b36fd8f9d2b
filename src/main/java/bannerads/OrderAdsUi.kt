package bannerads

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.lanlalix.databinding.ItemYandexInlineBannerBinding

/**
 * The ad row of the orders list (the banner the list puts after the second order): the list's
 * row delegate is built from [diffItemCallback], which inflates the row's binding.
 */
class OrderAdsUi {

    companion object {
        /** Inflates the ad row, an inline banner in a frame. */
        val diffItemCallback: (LayoutInflater, ViewGroup?, Boolean) -> ItemYandexInlineBannerBinding =
            ItemYandexInlineBannerBinding::inflate
    }
}
