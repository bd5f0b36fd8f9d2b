// Stand-in for Yandex MapKit's runtime (not served here): ImageProvider, the image of a marker.
package com.yandex.runtime.image

import android.graphics.Bitmap

/**
 * An image the map uses for a marker or the user's location: MapKit caches it under [getId] and
 * draws [getImage]. The stand-in draws nothing, so it reads neither.
 */
abstract class ImageProvider {
    abstract fun getId(): String

    abstract fun getImage(): Bitmap
}
