package app.text

/**
 * Cuts [value] at the first [delimiter]: what stands before it, or all of [value] when the
 * delimiter is absent. The app's version name carries its build tag after a comma, which this
 * drops.
 */
fun cutAt(value: String, delimiter: String): String = value.substringBefore(delimiter)
