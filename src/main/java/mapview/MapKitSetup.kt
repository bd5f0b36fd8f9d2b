package mapview

import com.yandex.mapkit.MapKitFactory

/**
 * MapKit's one-time setup, run by the first reference to [instance], before a screen calls
 * MapKitFactory.initialize: MapKit takes its API key only before it is initialised.
 */
class MapKitSetup private constructor() {

    companion object {
        /** The key MapKit is set up with; the nil UUID, as the MapKit stand-in needs no account. */
        const val API_KEY = "00000000-0000-0000-0000-000000000000"

        /** The setup, made (and the key set) once per process on first read. */
        val instance: MapKitSetup by lazy {
            MapKitFactory.setApiKey(API_KEY)
            MapKitSetup()
        }
    }
}
