/*
 * Forwards Koin log messages to Android Log under the tag "[Koin]": ordinals 0 to 3 map to debug,
 * info, warn and error, and any other ordinal also logs as error.
 */
package app.logging2

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidKoinLogger : Logger() {
    override fun display(level: Level, msg: String) {
        when (level.ordinal) {
            3 -> Log.e("[Koin]", msg)
            2 -> Log.w("[Koin]", msg)
            1 -> Log.i("[Koin]", msg)
            0 -> Log.d("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
