package app.text

/**
 * The part of this string before the first [delimiter], or the whole string when it has none:
 * "3.12.0,clear" cut at "," gives "3.12.0".
 */
fun String.cutAt(delimiter: String): String = substringBefore(delimiter)
