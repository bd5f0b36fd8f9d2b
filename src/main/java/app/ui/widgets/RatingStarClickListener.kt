/*
 * Click handler for one star of a DpdRatingBar: kinds 0 to 3 set the rating to kind + 1, and any
 * other kind sets it to 5. Each branch changes the selected flag only on stars that differ from
 * the new rating, then calls updateRating and scheduleClear in that order.
 */
package app.ui.widgets

import android.view.View
import ru.lanlalix.ui.components.DpdRatingBar

class RatingStarClickListener(
    val ratingBar: DpdRatingBar,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // Lowering to 1 deselects every star after the first. From 0, it selects the clicked
            // view itself, which must be non-null. A rating strictly between 0 and 1 changes no
            // star.
            0 -> {
                if (ratingBar.rating > 1f)
                    ratingBar.stars.slice(1..ratingBar.stars.lastIndex)
                        .forEach {
                            it.isSelected = false
                        }
                else if (ratingBar.rating == 0f)
                    view!!.isSelected = true
                ratingBar.updateRating(1f)
                ratingBar.scheduleClear()
            }
            1 -> {
                val rating = ratingBar.rating
                val stars = ratingBar.stars
                // Example for rating 3 in the next branch: from 5, stars from index 3 to the end
                // are deselected; from 1, indices 0 to 2 are selected; at exactly 3 no star
                // changes, but both calls still run.
                if (rating > 2f)
                    stars.slice(2..stars.lastIndex)
                        .forEach {
                            it.isSelected = false
                        }
                else if (rating < 2f) {
                    stars.slice(0..1)
                        .forEach {
                            it.isSelected = true
                        }
                }
                ratingBar.updateRating(2f)
                ratingBar.scheduleClear()
            }
            2 -> {
                val rating = ratingBar.rating
                val stars = ratingBar.stars
                if (rating > 3f)
                    stars.slice(3..stars.lastIndex)
                        .forEach {
                            it.isSelected = false
                        }
                else if (rating < 3f) {
                    stars.slice(0..2)
                        .forEach {
                            it.isSelected = true
                        }
                }
                ratingBar.updateRating(3f)
                ratingBar.scheduleClear()
            }
            3 -> {
                val rating = ratingBar.rating
                val stars = ratingBar.stars
                // Only the final star is deselected here, rather than a range from an index to the
                // end.
                if (rating > 4f)
                    stars.last().isSelected = false
                else if (rating < 4f) {
                    stars.slice(0..3)
                        .forEach {
                            it.isSelected = true
                        }
                }
                ratingBar.updateRating(4f)
                ratingBar.scheduleClear()
            }
            else -> {
                // At rating 5 or above this branch does nothing, so neither updateRating nor
                // scheduleClear runs, whereas kinds 0 to 3 always call both.
                if (ratingBar.rating < 5f) {
                    ratingBar.stars.forEach {
                        it.isSelected = true
                    }
                    ratingBar.updateRating(5f)
                    ratingBar.scheduleClear()
                }
            }
        }
    }
}
