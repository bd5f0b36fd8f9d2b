package app.window.metrics2

/** Log tags of the platform compatibility helpers' warnings. */
object ErrorLogTags {

    /** The tag AndroidCompat logs a failed hidden-API lookup under. */
    const val TAG = "AndroidCompat"
}
