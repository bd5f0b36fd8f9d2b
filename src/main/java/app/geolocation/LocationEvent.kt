package app.geolocation

import ui.text.Provider

/**
 * An event of the departments map's view model for the map screen (MapStateHandler kind 1): the
 * user's location found, a location command, location turned off, or a screen to open.
 */
sealed interface LocationEvent : Provider

/** Commands without data: ask for the location permission, show the user's location. */
enum class LocationCommand : LocationEvent {
    REQUEST_PERMISSION,
    SHOW_MY_LOCATION,
}

/** The user's location, at ([lat], [lon]): the map moves there. */
class LocationFound(val lat: Double, val lon: Double) : LocationEvent

/** The device's location is turned off: the screen offers its settings. */
object LocationDisabled : LocationEvent

/** Opens [destination] (a VisibleBoxSource opens the departments list of that box). */
class NavigationRequest(val destination: Any) : LocationEvent
