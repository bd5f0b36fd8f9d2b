package com.elvevan.android.push_lite.analytics.data.events

/**
 * A failed download or decode of a push notification's image: an [ExceptionEvent] sent as a
 * warning, since the notification still shows, with the app icon in its place.
 */
class ImageLoadingExceptionEvent(exception: Throwable) : ExceptionEvent(exception) {
    init {
        level = EventLevel.Warning
    }
}
