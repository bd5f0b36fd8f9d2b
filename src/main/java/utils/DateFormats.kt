package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date written in [pattern] (a SimpleDateFormat pattern), e.g. "dd.MM.yyyy" gives 05.03.2024. */
fun Date.oFormat(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
