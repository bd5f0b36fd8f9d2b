/*
 * Builds one shared log tag through the work Logger's prefix helper.
 */
package app.work.constraints

import androidx.work.Logger

object ConstraintsTrackerTags {

    @JvmField
    val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
