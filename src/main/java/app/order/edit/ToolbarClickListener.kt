/*
 * Click handler whose two variant branches behave the same: both find the NavController from the
 * toolbar and navigate up.
 */
package app.order.edit

import android.view.View
import androidx.navigation.Navigation
import ru.lanlalix.ui.components.DpdToolbar

class ToolbarClickListener(
    private val toolbar: DpdToolbar,
    private val variant: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (variant) {
            0 -> Navigation.findNavController(toolbar).navigateUp()
            else -> Navigation.findNavController(toolbar).navigateUp()
        }
    }
}
