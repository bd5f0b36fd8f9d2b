package departments2

/**
 * Value holder; data-class equality compares day, isNow and worktime.
 */
data class WorkingHours(
    val day: String,
    val isNow: Boolean,
    val worktime: String
)
