package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Fits [pager]'s height to the page that settles in view, so a bottom sheet holding it is as
 * tall as the shown form and not as the tallest page.
 */
class OrderPageTransformer(private val pager: ViewPager2) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (position != 0f) return
        page.post {
            page.measure(
                View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            if (page.measuredHeight > 0 && pager.layoutParams.height != page.measuredHeight) {
                pager.layoutParams = pager.layoutParams.also { it.height = page.measuredHeight }
            }
        }
    }
}
