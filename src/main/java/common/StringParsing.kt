package common

// Parsers for the numbers and flags that the server sends as strings. A missing or unreadable
// value gives the default instead of throwing, so one odd field doesn't fail a whole mapping.

/** The string as a decimal Int, or 0 when it is null or not a whole number. */
fun String?.parseInt(): Int = this?.trim()?.toIntOrNull() ?: 0

/** True when the string is "true" (in any case) or "1"; false when it is null or anything else. */
fun String?.parseBoolean(): Boolean {
    val value = this?.trim() ?: return false
    return value.equals("true", ignoreCase = true) || value == "1"
}
