package extensions

// Defaults for values that the server may leave out: a missing number reads as zero, a missing
// flag as false.

/** The number, or 0 when it is null. */
fun Int?.orZero(): Int = this ?: 0

/** The number, or 0 when it is null. */
fun Long?.orZero(): Long = this ?: 0L

/** The number, or 0.0 when it is null. */
fun Double?.orZero(): Double = this ?: 0.0

/** The flag, or false when it is null. */
fun Boolean?.orDefault(): Boolean = this ?: false

/** The flag, or false when it is null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** The flag, or true when it is null. */
fun Boolean?.orTrue(): Boolean = this ?: true
