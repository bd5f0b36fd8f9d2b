// Stand-in for Yandex MapKit's runtime (not served here): ImageProvider, the image of a marker.
package com.yandex.runtime.image

/**
 * An image the map uses for a marker or the user's location. The stand-in draws nothing, so it
 * is only the type that the app's icons have.
 */
abstract class ImageProvider
