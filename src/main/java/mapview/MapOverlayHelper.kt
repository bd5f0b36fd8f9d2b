package mapview

import android.content.Context

/**
 * The user's location overlay of the departments map, which the map screen builds for its
 * presenter. MapStateHandler marks the user's location (MapHelper.showUserLocation), so this
 * holds nothing of its own.
 */
class MapOverlayHelper(val context: Context)
