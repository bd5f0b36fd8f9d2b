package mapevents

/**
 * What the address form's map (MapAddAddressFragment, through app.map.address.MapAddressObserver)
 * is told to do: move to a found location, ask for the location permission, show that the location
 * failed, or close.
 */
sealed class LocationEvent

/** The user's location was found: the map moves there ([lat], [lon]). */
data class LocationFound(val lat: Double, val lon: Double) : LocationEvent()

/** The location permission is to be asked for. */
object LocationRequestPermission : LocationEvent()

/** The location could not be found. */
object LocationError : LocationEvent()

/** The map is done (its address saved): the screen closes. */
object CloseScreen : LocationEvent()
