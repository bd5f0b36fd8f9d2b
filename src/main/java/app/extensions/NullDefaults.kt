package app.extensions

/**
 * This flag, or false when it is missing.
 */
fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * This number, or zero when it is missing (a coordinate the server left out, say).
 */
fun Double?.orZero(): Double = this ?: 0.0
