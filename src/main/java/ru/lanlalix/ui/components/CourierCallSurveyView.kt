/*
 * A yes/no banner. An answer goes to the response listener, and the buttons give way to a progress
 * bar that fills from 0 to 100 over 3 s. When the bar finishes, the banner resets and the remove
 * callback runs.
 */
package ru.lanlalix.ui.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.hideView
import extensions.showView
import ru.lanlalix.databinding.ViewCourierCallBannerBinding
import ru.lanlalix.recipient.R

class CourierCallSurveyView(context: Context, attributeSet: AttributeSet?) :
	ConstraintLayout(context, attributeSet) {

	private val binding by viewBinding(ViewCourierCallBannerBinding::bind)
	private var removeListener: (() -> Unit)? = null
	private val progressAnimator =
		ValueAnimator.ofInt(0, 100).apply {
			duration = 3000
		}

	init {
		inflate(context, R.layout.view_courier_call_banner, this)
	}


	/**
	 * Drops the callbacks but does not stop the animator; a countdown still running will reset the
	 * banner when it ends, but removeListener is null by then.
	 */
	override fun onDetachedFromWindow() {
		removeListener = null
		with(binding) {
			yesText.setOnClickListener(null)
			noText.setOnClickListener(null)
		}
		super.onDetachedFromWindow()
	}

	fun setUserResponseListener(listener: (Boolean) -> Unit) {
		val listener =
			View.OnClickListener { v ->
				when (val id = v.id) {
					R.id.tvYes -> listener(true)
					R.id.tvNo -> listener(false)
				}
				with(binding) {
					yesText.hideView()
					noText.hideView()
					progress.showView()
					// resetBanner advances the switcher once more, pairing with this call.
					textSwitcher.showNext()
					secondsRemainingText.showView()
				}
				with(progressAnimator) {
					// The animator is shared by every answer: the last answer's listeners go first.
					removeAllUpdateListeners()
					removeAllListeners()
					addUpdateListener { anim ->
							binding.progress.setProgress((anim.animatedValue as Int))
					}

					addListener(
						object : AnimatorListenerAdapter() {
							override fun onAnimationEnd(animation: Animator) {
								resetBanner()
								// Runs after the reset, so the host sees the banner already
								// restored.
								removeListener?.invoke()
							}
						}
					)
					start()
				}

			}
		with(binding) {
			yesText.setOnClickListener(listener)
			noText.setOnClickListener(listener)
		}
	}

	fun setRemoveListener(listener: () -> Unit) {
		removeListener = listener
	}

	fun resetBanner() {
		with(binding) {
			yesText.showView()
			noText.showView()
			progress.setProgress(0)
			progress.hideView()
			textSwitcher.showNext()
			secondsRemainingText.hideView()
		}
	}
}
