/*
 * Callbacks for the search toolbar. Kind 0 is a click handler that navigates up through the
 * NavController found from the toolbar view. Any other kind applies the toolbar's styled
 * attributes from a TypedArray, reading title, hint, icons, tint, right action and search flags by
 * index.
 */
package app.order.ui

import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.view.View
import androidx.navigation.Navigation.findNavController as findViewNavController
import app.utils.getColorRes
import ru.lanlalix.ui.components.DpdSearchToolbar

class ToolbarAttributesApplier(
    private val toolbar: DpdSearchToolbar,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                input as View
                findViewNavController(toolbar).navigateUp()
            }
            else -> {
                val a = input as TypedArray
                val title = a.getString(9) ?: ""
                toolbar.setTitle(title)
                val hint = a.getString(2) ?: ""
                toolbar.setHint(hint)
                val navIcon = a.getResourceId(4, 0)
                // hasNavIcon is only ever set to true here and is never reset to false, while
                // setNavIcon receives the id even when it is 0.
                if (navIcon != 0) {
                    toolbar.hasNavIcon = true
                }
                toolbar.setNavIcon(navIcon)
                // A single tint id serves both side icons. It is applied to an icon only when that
                // icon and the tint are both non-zero.
                val tint = a.getResourceId(8, 0)
                val leftIcon = a.getResourceId(1, 0)
                if (leftIcon != 0) {
                    val leftIconView = toolbar.binding.leftActionIcon
                    leftIconView.setImageResource(leftIcon)
                    if (tint != 0) {
                        leftIconView.setColorFilter(getColorRes(leftIconView, tint), PorterDuff.Mode.SRC_IN)
                    }
                }
                val rightIcon = a.getResourceId(7, 0)
                if (rightIcon != 0) {
                    val rightIconView = toolbar.binding.rightActionIcon
                    rightIconView.setImageResource(rightIcon)
                    if (tint != 0) {
                        rightIconView.setColorFilter(getColorRes(rightIconView, tint), PorterDuff.Mode.SRC_IN)
                    }
                }
                // Missing attributes fall back to defaults: empty strings for text, search shown,
                // and state saving off.
                toolbar.setRightAction(a.getString(6) ?: "")
                val showSearch = a.getBoolean(3, true)
                toolbar.setSearchState(showSearch, false, false)
                toolbar.saveStateEnabled = a.getBoolean(5, false)
            }
        }
    }

}
