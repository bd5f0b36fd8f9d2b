package com.elvevan.android.push_lite.extentions

/**
 * Folds a message's numeric id into an Int that Android takes as a notification id: the
 * remainder by Int.MAX_VALUE, so the same message always gets the same notification.
 */
fun Long.toModInt(): Int = (this % Int.MAX_VALUE).toInt()
