// Stand-in for Yandex MapKit (not served here): MapObjectCollection, the objects on a map.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

/**
 * The objects placed on a map. The stand-in keeps them in a list and draws none of them.
 */
class MapObjectCollection : MapObject() {
    /** The objects currently on the map, in the order they were placed. */
    private val objects: MutableList<MapObject> = mutableListOf()

    /** The number of objects on the map. */
    val size: Int get() = objects.size

    /** The objects on the map, in the order they were placed (what a user would see and tap). */
    val placed: List<MapObject> get() = objects.toList()

    /** The listeners told of taps on this collection's objects, in the order they were added. */
    private val tapListeners: MutableList<MapObjectTapListener> = mutableListOf()

    /** Places a new placemark at point and returns it. */
    fun addPlacemark(point: Point): PlacemarkMapObject {
        val placemark = PlacemarkMapObject()
        placemark.setGeometry(point)
        objects += placemark
        return placemark
    }

    /** Places a new placemark at point drawn with image (the stand-in draws nothing) and returns it. */
    fun addPlacemark(point: Point, image: ImageProvider): PlacemarkMapObject = addPlacemark(point)

    /** Takes every object off the map. */
    fun clear() {
        objects.clear()
    }

    /**
     * Adds a listener to be told of taps on this collection's objects. MapKit keeps it only
     * weakly, so the app holds it too.
     */
    fun addTapListener(listener: MapObjectTapListener) {
        tapListeners += listener
    }

    /**
     * A user's tap on [mapObject] at [point], as MapKit hands it on (the stand-in has no touch
     * input, so a test taps here): the listeners are told in turn until one handles it. Returns
     * whether one did.
     */
    fun tap(mapObject: MapObject, point: Point): Boolean = tapListeners.any { it.onMapObjectTap(mapObject, point) }

    /** Takes mapObject off the map; an object that is not on it is ignored. */
    fun remove(mapObject: MapObject) {
        objects.remove(mapObject)
    }
}
