package app.extensions

/** The number, or 0 for none (a paging field missing from the server's answer). */
fun toIntSafe(value: Int?): Int = value ?: 0
