// Stand-in for Yandex MapKit (not served here): MapObjectCollection, the objects on a map.
package com.yandex.mapkit.map

/**
 * The objects placed on a map. The stand-in keeps them in a list and draws none of them.
 */
class MapObjectCollection : MapObject() {
    /** The objects currently on the map, in the order they were placed. */
    private val objects: MutableList<MapObject> = mutableListOf()

    /** Takes mapObject off the map; an object that is not on it is ignored. */
    fun remove(mapObject: MapObject) {
        objects.remove(mapObject)
    }
}
