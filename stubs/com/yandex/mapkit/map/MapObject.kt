// Stand-in for Yandex MapKit (not served here): MapObject, an object placed on the map.
package com.yandex.mapkit.map

/**
 * Something placed on the map. It keeps the data the app attaches to it, for example the
 * department a placemark stands for, so a later read gets the same object back.
 */
open class MapObject {
    /** Data the app attaches to this object; null until set. */
    var userData: Any? = null
}
