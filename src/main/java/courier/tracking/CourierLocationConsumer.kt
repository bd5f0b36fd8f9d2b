/*
 * Handles each polled courier position: it stores the position, updates the car marker state and
 * asks for a route from the courier to the order's destination.
 */
package courier.tracking

import app.geo.toPoint
import com.yandex.mapkit.geometry.Point
import io.reactivex.rxjava3.functions.Consumer
import ru.lanlalix.domain.entity.departments.LatLon

internal class CourierLocationConsumer(
    private val viewModel: ZenmeVelViewModel
) : Consumer<LatLon> {

    override fun accept(courier: LatLon) {
        // A (0,0) fix is rejected here, before anything is stored. The throw fails the poll's
        // Single, so its doOnError shows the error and lastCourierLocation never holds (0,0).
        if (courier.lat == 0.0 && courier.lon == 0.0) throw IllegalStateException()

        viewModel.lastCourierLocation = courier
        viewModel.updateState(CarLocationUpdated(courier))
        val origin: Point = courier.toPoint()
        val destination = (viewModel.state.value as ZenmeVelState?)?.destination
        // loadTracking sets the destination before polling starts; if it is null, this line
        // throws.
        return viewModel.sendEvent(RouteUpdate(origin, destination!!))
    }
}
