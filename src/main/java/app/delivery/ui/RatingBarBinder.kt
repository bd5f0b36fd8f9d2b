package app.delivery.ui

/**
 * Hears the rating that the user taps on a [ru.lanlalix.ui.components.DpdRatingBar]: the number
 * of stars chosen, 1 to 5.
 */
typealias RatingBarBinder = (Int) -> Unit
