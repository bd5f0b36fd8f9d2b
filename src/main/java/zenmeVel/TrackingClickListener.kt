package zenmeVel

import android.view.View
import androidx.navigation.fragment.findNavController
import app.map.MapHelper
import courier.tracking.OperationsChangeOption
import ru.lanlalix.features.zenmeVel.ZenmeVelMapFragment

/**
 * The tracking map's buttons; [kind] selects the button: 0 the pay button (the payment dialog),
 * 1 back, 2 the call-courier card (the courier call dialog), 3 and 4 zoom in and out, 5 back to
 * the courier (the camera shows the courier and the delivery address again).
 */
class TrackingClickListener(
    private val fragment: ZenmeVelMapFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.viewModel.onEvent(OperationsChangeOption.defaultOption)
            1 -> fragment.findNavController().popBackStack()
            2 -> fragment.viewModel.onEvent(OperationsChangeOption.noneOption)
            3 -> MapHelper.zoomBy(fragment.getYandexMap(), 1f)
            4 -> MapHelper.zoomBy(fragment.getYandexMap(), -1f)
            else -> fragment.viewModel.onEvent(OperationsChangeOption.cancelOption)
        }
    }
}
