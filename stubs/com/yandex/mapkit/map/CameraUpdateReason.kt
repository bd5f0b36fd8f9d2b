// Stand-in for Yandex MapKit (not served here): CameraUpdateReason, why the camera moved.
package com.yandex.mapkit.map

/**
 * Why a camera move happened: a user's gesture or a move the application asked for. Camera
 * listeners get it with each camera change.
 */
enum class CameraUpdateReason {
    GESTURES,
    APPLICATION,
}
