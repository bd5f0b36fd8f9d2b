/*
 * Handles clicks on the order department map, where one listener class serves several buttons and
 * the clickId given at construction picks the action. Ids 0 to 2 navigate back or zoom the
 * fragment's map. Any other id asks the view model for the user location, or, when location is
 * off, records that settings were requested and offers a dialog that opens them.
 */
package features.order.map

import android.app.AlertDialog
import android.view.View
import app.order.edit.DialogClickListener
import app.geolocation.DepartmentMapPresenter
import app.map.MapHelper
import app.navigation.NavigationHelper
import ru.lanlalix.features.order.map.department.OrderDeptMapFragment

class OrderDeptMapClickListener(private val fragment: OrderDeptMapFragment, private val clickId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                NavigationHelper.findNavController(fragment).navigateUp()
            }

            // Zooms out by one level; id 2 below zooms in by one.
            1 -> {
                val c = fragment
                MapHelper.zoomBy(c.getMap(), -1f)
            }

            2 -> {
                val c = fragment
                MapHelper.zoomBy(c.getMap(), 1f)
            }

            else -> {
                // Every id other than 0, 1 and 2 lands here, so the location button may use any
                // such id.
                val c = fragment
                if (DepartmentMapPresenter.isLocationEnabled2(c.requireActivity())) {
                    c.getViewModel().requestLocation()
                } else {
                    // Remember that the user was sent to the location settings
                    c.getViewModel().locationSettingsRequested = true
                    // The positive button hands off to DialogClickListener with id 2; the negative
                    // button only closes the dialog.
                    AlertDialog.Builder(c.activity)
                        .setTitle("Включите геолокацию")
                        .setMessage("Для определения вашего местоположения необходимо включить геолокацию")
                        .setPositiveButton("Открыть настройки", DialogClickListener(c, 2))
                        .setNegativeButton("Не сейчас", null)
                        .show()
                }
            }
        }
    }
}
