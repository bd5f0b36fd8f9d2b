package courier.tracking

import app.callbanner.DeliveryResult
import app.geo.toPoint
import ru.lanlalix.domain.entity.departments.LatLon

/** The tracking screen's first event: the order's id, wrapped as the view model's text event. */
typealias InitEvent = StringParam

/** The effect that opens a dialog of the map ([courier.tracking.navigation]'s sources). */
typealias ShowDialog = TrackingSourceParam

/** The effect that shows a message as a snackbar. */
typealias ShowSnackbar = CourierSourceParam

/** The effect that shows an error text in the map's error dialog. */
typealias ShowError = TrackingTextParam

/**
 * The state change of a new courier position: the courier's placemark moves to [location].
 */
class CarLocationUpdated(private val location: LatLon) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ZenmeVelState).copy(courier = location.toPoint())
}

/**
 * The state change of the call survey: the survey banner is shown ([isVisible]) or removed once
 * answered.
 */
class UpdateOperations(private val isVisible: Boolean) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ZenmeVelState).copy(showCallBanner = isVisible)
}

/**
 * The state change of a call dialog's result: a [DeliveryResult.Success] whose flag is set shows
 * the survey banner ("did the courier call?").
 */
class UpdateCallBanner(private val result: DeliveryResult) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? =
        (state as ZenmeVelState).copy(showCallBanner = (result as? DeliveryResult.Success)?.flag == true)
}
