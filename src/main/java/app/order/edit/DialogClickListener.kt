/*
 * Routes a dialog button click to one of five actions chosen by variant: emitting order
 * cancellation, opening location settings from either of two map fragments, delegating to hh0.a,
 * or dismissing and navigating up.
 */
package app.order.edit

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import app.ads.AdDialogHost
import app.checks.Require
import androidx.navigation.fragment.NavHostFragment
import app.order.address.CancelOrderNavigation
import ru.lanlalix.features.zenmeVel.ZenmeVelMapFragment
import ru.lanlalix.features.departments.map.DepartmentsMapFragment
import ru.lanlalix.features.order.edit.order.EditOrderFragment
import ru.lanlalix.features.order.map.department.OrderDeptMapFragment
import yads.hh0

/**
 * target must match variant: 0 EditOrderFragment, 1 DepartmentsMapFragment, 2
 * OrderDeptMapFragment, 3 AdDialogHost, else ZenmeVelMapFragment. A mismatch throws
 * ClassCastException.
 */
class DialogClickListener(
    private val target: Any,
    private val variant: Int
) : DialogInterface.OnClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        when (variant) {
            0 -> {
                // Emits a NavigateAction with CancelOrderNavigation, which the last branch of
                // EditOrderActionHandler turns into OpenTrackingSiteEffect navigation; orderId is
                // read from the current state and passed through Require.notNull first.
                val viewModel = (target as EditOrderFragment).viewModel

                val orderId = (viewModel.state.d() as EditOrderState?)?.orderId
                Require.notNull(orderId)

                viewModel.emit(NavigateAction(CancelOrderNavigation(orderId)))
            }
            1 -> {
                val activity = (target as DepartmentsMapFragment).requireActivity()
                // Falls back to general settings when no activity handles the location settings
                // intent. The fallback call is not wrapped, so an ActivityNotFoundException from
                // it propagates. Both calls use request code 100.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                try {
                    activity.startActivityForResult(intent, 100)
                } catch (ignore: ActivityNotFoundException) {
                    activity.startActivityForResult(Intent(Settings.ACTION_SETTINGS), 100)
                }
            }
            2 -> {
                // Same flow as variant 1, but for OrderDeptMapFragment.
                val activity = (target as OrderDeptMapFragment).requireActivity()
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                try {
                    activity.startActivityForResult(intent, 100)
                } catch (ignore: ActivityNotFoundException) {
                    activity.startActivityForResult(Intent(Settings.ACTION_SETTINGS), 100)
                }
            }
            3 -> {
                hh0.a(target as AdDialogHost, dialog, which)
            }
            else -> {
                val fragment = target as ZenmeVelMapFragment

                // The dialog is dismissed before the map fragment navigates up.
                dialog.dismiss()

                NavHostFragment.findNavController(fragment)
                    .navigateUp()
            }
        }
    }
}
