/*
 * Builds a view binding for a screen from an integer id. Ids 0 to 28 bind the existing root view
 * of a Fragment passed as the argument, and any other id binds the single child of an Activity's
 * content container. The result is returned as Any?, so callers cast it to the binding type that
 * matches the id they chose. Each bind call wraps a view that was already inflated, and nothing is
 * inflated here.
 */
package payment.webview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import ru.lanlalix.databinding.ActivityMainBinding
import ru.lanlalix.databinding.ZalbeVexBottomDialogFragmentBinding
import ru.lanlalix.databinding.ContentProgressBarBinding
import ru.lanlalix.databinding.CustomerSupportDialogBinding
import ru.lanlalix.databinding.DialogBottomReturnOrderListBinding
import ru.lanlalix.databinding.DialogCreateOrderContentBinding
import ru.lanlalix.databinding.FragmentBottomReturnOrderBinding
import ru.lanlalix.databinding.FragmentCancelOrderBinding
import ru.lanlalix.databinding.FragmentZenmeVelBinding
import ru.lanlalix.databinding.FragmentDepartmentsListBinding
import ru.lanlalix.databinding.FragmentDepartmentsMapBinding
import ru.lanlalix.databinding.FragmentDeptBottomDetailsBinding
import ru.lanlalix.databinding.FragmentEditNameBinding
import ru.lanlalix.databinding.FragmentFormAddAddressBinding
import ru.lanlalix.databinding.FragmentMainBinding
import ru.lanlalix.databinding.FragmentMapAddAddressBinding
import ru.lanlalix.databinding.FragmentMyOrdersContainerBinding
import ru.lanlalix.databinding.FragmentNotificationsBinding
import ru.lanlalix.databinding.FragmentOrderMapBinding
import ru.lanlalix.databinding.FragmentSyneLixActionBinding
import ru.lanlalix.databinding.FragmentReturnOrderInputsBinding
import ru.lanlalix.databinding.FragmentSplashBinding
import ru.lanlalix.databinding.FragmentTileActionBinding
import ru.lanlalix.databinding.FragmentWebViewBinding
import ru.lanlalix.databinding.FragmentWorkingHoursBinding
import ru.lanlalix.databinding.LayoutMapControlsBinding
import ru.lanlalix.databinding.ViewMapRoundedBackButtonBinding

// Binds the view of a fragment (or, by default, the root view of an activity) to the binding chosen by id.
class ViewBindingFactory(val id: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when (id) {
    // requireView throws IllegalStateException when the fragment has no view, so this must be
    // called while the fragment's view exists. Passing anything other than a Fragment fails the
    // cast.
    0 -> FragmentWebViewBinding.bind((p1 as Fragment).requireView())
    1 -> DialogCreateOrderContentBinding.bind((p1 as Fragment).requireView())
    2 -> FragmentMainBinding.bind((p1 as Fragment).requireView())
    3 -> FragmentSyneLixActionBinding.bind((p1 as Fragment).requireView())
    4 -> FragmentDepartmentsListBinding.bind((p1 as Fragment).requireView())
    5 -> FragmentNotificationsBinding.bind((p1 as Fragment).requireView())
    6 -> FragmentSplashBinding.bind((p1 as Fragment).requireView())
    7 -> FragmentFormAddAddressBinding.bind((p1 as Fragment).requireView())
    // Ids 4, 8 and 25 all produce FragmentDepartmentsListBinding.
    8 -> FragmentDepartmentsListBinding.bind((p1 as Fragment).requireView())
    9 -> FragmentMyOrdersContainerBinding.bind((p1 as Fragment).requireView())
    10 -> FragmentBottomReturnOrderBinding.bind((p1 as Fragment).requireView())
    11 -> FragmentDeptBottomDetailsBinding.bind((p1 as Fragment).requireView())
    12 -> FragmentMapAddAddressBinding.bind((p1 as Fragment).requireView())
    13 -> FragmentOrderMapBinding.bind((p1 as Fragment).requireView())
    14 -> ViewMapRoundedBackButtonBinding.bind((p1 as Fragment).requireView())
    15 -> LayoutMapControlsBinding.bind((p1 as Fragment).requireView())
    16 -> DialogBottomReturnOrderListBinding.bind((p1 as Fragment).requireView())
    17 -> CustomerSupportDialogBinding.bind((p1 as Fragment).requireView())
    // Ids 0 and 18 both produce FragmentWebViewBinding.
    18 -> FragmentWebViewBinding.bind((p1 as Fragment).requireView())
    19 -> ContentProgressBarBinding.bind((p1 as Fragment).requireView())
    20 -> ZalbeVexBottomDialogFragmentBinding.bind((p1 as Fragment).requireView())
    21 -> FragmentEditNameBinding.bind((p1 as Fragment).requireView())
    22 -> FragmentZenmeVelBinding.bind((p1 as Fragment).requireView())
    23 -> FragmentCancelOrderBinding.bind((p1 as Fragment).requireView())
    24 -> FragmentTileActionBinding.bind((p1 as Fragment).requireView())
    25 -> FragmentDepartmentsListBinding.bind((p1 as Fragment).requireView())
    26 -> FragmentWorkingHoursBinding.bind((p1 as Fragment).requireView())
    27 -> FragmentDepartmentsMapBinding.bind((p1 as Fragment).requireView())
    28 -> FragmentReturnOrderInputsBinding.bind((p1 as Fragment).requireView())
    else -> {
      // For example, id 29 or -1 lands here, and the argument must then be a ComponentActivity,
      // not a Fragment.
      val activity: Activity = p1 as ComponentActivity
      // android.R.id.content is the container that setContentView fills, so its child is the
      // activity's layout root.
      val group = activity.findViewById<ViewGroup>(android.R.id.content)
        ?: throw IllegalStateException("Activity has no content view")
      val childCount = group.childCount
      // Together the two checks make the root unambiguous. Zero children means no layout was set,
      // and two or more would leave no single view to bind.
      if (childCount == 0) {
        throw IllegalStateException("Content view has no children. Provide root view explicitly")
      }
      if (childCount != 1) {
        throw IllegalStateException("More than one child view found in Activity content view")
      }
      // With exactly one child, index 0 is the root that ActivityMainBinding expects.
      val childAt: View = group.getChildAt(0)
      ActivityMainBinding.bind(childAt)
    }
  }
}
