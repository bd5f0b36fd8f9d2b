/*
 * A five-star rating row: taps on the stars are bound to RatingStarClickListener with indices 0 to
 * 4, and updateRating reports changed values to ratingChangeListener. Indicator mode drops that
 * listener, makes the stars unclickable and hides the stars past the rating. The autoDeselect
 * attribute sets clearAfterClick, which lets scheduleClear deselect every star after one second.
 */
package ru.lanlalix.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.hideView
import androidx.core.content.withStyledAttributes
import app.ui2.PreferenceProperty
import app.delivery.ui.RatingBarBinder
import ru.lanlalix.databinding.ViewDpdRatingBarBinding
import ru.lanlalix.recipient.R
import android.widget.RatingBar.OnRatingBarChangeListener
import app.ui.widgets.RatingStarClickListener

class DpdRatingBar(context: Context, set: AttributeSet? = null) : LinearLayout(context, set) {

	/**
	 * Only switching it on has an effect; setting it back to false restores neither the clicks nor
	 * the listener.
	 */
	var indicator: Boolean = false
		set(value) {
			field = value
			if (value) {
				ratingChangeListener = null
				stars.forEach { it.isClickable = false }
				hideUnselectedStars()
			}
		}

	/** Sets [indicator], for the callers that name its setter. */
	@JvmName("updateIndicator")
	fun setIndicator(value: Boolean) {
		indicator = value
	}

	var clearAfterClick: Boolean = false

	/** Sets [clearAfterClick], for the callers that name its setter. */
	@JvmName("updateClearAfterClick")
	fun setClearAfterClick(value: Boolean) {
		clearAfterClick = value
	}

	/**
	 * Binds the stars' taps, as inflation from a layout does (onFinishInflate); a bar built in code
	 * (a Compose AndroidView) calls it once it is set up.
	 */
	fun setup() {
		bindClickListeners()
	}
	var rating: Float = 0f
		private set
	var ratingChangeListener: RatingBarBinder? = null

	/**
	 * Runs before binding and stars are initialized, since those follow in declaration order, so
	 * the star views exist by the time stars is built.
	 */
	init {
		inflate(context, R.layout.view_dpd_rating_bar, this)
		context.withStyledAttributes(set, R.styleable.DpdRatingBar) { clearAfterClick = getBoolean(R.styleable.DpdRatingBar_autoDeselect, false) }
	}

	private val binding by viewBinding(ViewDpdRatingBarBinding::bind)
	val stars =
			arrayOf(
				binding.starOne,
				binding.starTwo,
				binding.starThree,
				binding.starFour,
				binding.starFive
			)

	fun scheduleClear() {
		if (clearAfterClick) {
			PreferenceProperty.postDelayedOnAttach(this, 1_000) { stars.forEach { star -> star.isSelected = false } }
		}
	}

	/**
	 * Selects the first rate stars without clearing the others or notifying anyone; a rate above 5
	 * makes sliceArray throw, and 0 or less selects none.
	 */
	fun setRating(rate: Int) {
		rating = rate.toFloat()
		stars.sliceArray(0 until rate).forEach { it.isSelected = true }
		hideUnselectedStars()
	}

	override fun onFinishInflate() {
		super.onFinishInflate()
		bindClickListeners()
	}

	fun updateRating(d: Float) {
		// Only a changed value outside indicator mode is reported, truncated to Int, so a change
		// from 3 to 4.7 calls the listener with 4; the value is stored either way.
		if (d != rating && !indicator) {
			ratingChangeListener?.let { l ->
				l.invoke(d.toInt())
			}
		}
		rating = d
	}

	/**
	 * Accepts the framework-style listener and ignores it; changes reach only
	 * ratingChangeListener.
	 */
	fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener) {}

	/**
	 * Skipped in indicator mode; onFinishInflate and setup both call it, and each call sets fresh
	 * listeners on the stars.
	 */
	fun bindClickListeners() {
		if (indicator.not()) {
			binding.starOne.setOnClickListener(RatingStarClickListener(this, 0))
			binding.starTwo.setOnClickListener(RatingStarClickListener(this, 1))
			binding.starThree.setOnClickListener(RatingStarClickListener(this, 2))
			binding.starFour.setOnClickListener(RatingStarClickListener(this, 3))
			binding.starFive.setOnClickListener(RatingStarClickListener(this, 4))
		}
	}

	fun hideUnselectedStars() {
		// Hides stars only in indicator mode with a positive rating; a rating of 3 hides the last
		// two stars, and 0.5 truncates to 0, hiding all five.
		if (rating > 0) {
			val max = 5
			val rate = rating.toInt()
			val toHide = max - rate
			if (indicator && toHide > 0) {
				stars.takeLast(toHide).forEach { star ->
					star.hideView()
				}
			}
		}
	}
}
