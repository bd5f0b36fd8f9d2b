/*
 * Kind 0 creates a RibbonView from a Context, and any other kind updates an existing one. Both
 * copy the first and last flags from settings into the top and bottom corner flags.
 */
package app.delivery.ui

import android.content.Context
import app.ui.model.BulletModel
import app.ui.widgets.RibbonView

class ViewStateUpdater(
    val settings: BulletModel,
    val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> return run {
                val context = p1 as Context
                val view = RibbonView(context)
                view.isTopCorner = settings.isFirst
                view.isBottomCorner = settings.isLast
                // The view is invalidated after both flags are set, so the next draw shows the new
                // corners.
                view.invalidate()
                view
            }
            else -> return run {
                val view = p1 as RibbonView
                view.isTopCorner = settings.isFirst
                view.isBottomCorner = settings.isLast
                view.invalidate()
                Unit
            }
        }
    }
}
