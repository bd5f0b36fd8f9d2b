package app.logging2

import android.util.Log
import bq.b_2

/**
 * Ordinals 0 to 3 map to debug through error; any other level logs as error.
 */
class AndroidKoinLogger : b_2() {
    override fun D0(level: xu.b_2, msg: String) {
        when (level.ordinal) {
            3 -> Log.e("[Koin]", msg)
            2 -> Log.w("[Koin]", msg)
            1 -> Log.i("[Koin]", msg)
            0 -> Log.d("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
