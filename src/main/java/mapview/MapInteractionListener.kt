package mapview

import android.view.View
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.VisibleRegion
import ru.lanlalix.databinding.FragmentDepartmentsMapBinding

/**
 * Listens to the camera of a departments map: each move is handed to [onCameraPositionChanged]
 * as (finished, moved by the user's gesture, the region now on screen). While the user drags the
 * map, a [hideableBottomNavigation] hides [bottomNavigation] (the main screen's tab bar, null
 * when absent) and shows it again when the move has finished.
 */
class MapInteractionListener(
    private val bottomNavigation: View?,
    val binding: FragmentDepartmentsMapBinding,
    private val hideableBottomNavigation: Boolean,
    private val onCameraPositionChanged: (Boolean, Boolean, VisibleRegion?) -> Unit,
) : CameraListener {

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean,
    ) {
        val byUser = cameraUpdateReason == CameraUpdateReason.GESTURES
        if (hideableBottomNavigation && byUser) {
            bottomNavigation?.visibility = if (finished) View.VISIBLE else View.GONE
        }
        onCameraPositionChanged(finished, byUser, map.visibleRegion)
    }
}
