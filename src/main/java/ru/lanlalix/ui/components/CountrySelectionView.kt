/*
 * A row in which a touch flips an expanded flag and turns an arrow a quarter turn, ignoring
 * touches that come too fast or while the arrow is still turning.
 */
package ru.lanlalix.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.widget.ImageLoader
import ru.lanlalix.databinding.ViewCountrySelectorBinding
import ru.lanlalix.recipient.R
import app.ui.widgets.AnimatorCallbacks

class CountrySelectionView(
	context: Context,
	attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

	private val binding by viewBinding(ViewCountrySelectorBinding::bind)
	private var isExpanded: Boolean = false
	/**
	 * True from the start to the end of the rotation; touches and animateArrow do nothing while it
	 * is set.
	 */
	private var isLocked: Boolean = false
	private var lastTouchTime = 0L

	init {
		inflate(context, R.layout.view_country_selector, this)
	}

	fun setCountryCodeIconUrl(url: String, loader: ImageLoader) {
		loader.load(url, binding.countryCodeIcon)
	}

	fun animateArrow() {
		if (!isLocked) {
			// isExpanded is read before onTouchEvent flips it, so expanding turns the arrow +90
			// and collapsing turns it -90, back to its starting angle.
			binding.arrow
				.animate()
				.rotationBy(if (isExpanded) -90f else 90f)
				.setDuration(300)
				.setInterpolator(AccelerateInterpolator())
				// Blocks further toggles while the arrow is rotating
				.setListener(AnimatorCallbacks({ isLocked = true }, { isLocked = false }))
				.start()
		}
	}

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		super.onTouchEvent(event)

		val previousTime = lastTouchTime
		lastTouchTime = System.currentTimeMillis()
		// Any event within 300 ms of the previous one is dropped, and the clock restarts even on a
		// dropped event.
		if (lastTouchTime - previousTime <= 300) return false

		if (event?.action == MotionEvent.ACTION_DOWN && !isLocked) {
			animateArrow()
			isExpanded = !isExpanded
			return true
		}

		return false
	}

}
