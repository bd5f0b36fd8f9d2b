package callbacks

import androidx.viewpager2.widget.ViewPager2
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.features.returnOrder.ReturnOrderFragment

/**
 * Tells the return screen's view model which way of returning (a pager tab, in [ReturnTabType]'s
 * order) is shown, so a submit sends that tab's inputs.
 */
class OrderPageCallback(private val fragment: ReturnOrderFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.viewModel.selectedTab = ReturnTabType.values()[position]
    }
}
