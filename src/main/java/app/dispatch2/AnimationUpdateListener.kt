/*
 * Routes each animator tick to one of four handlers chosen by action. Codes 0 and 1 forward to
 * helpers, and 2 drives the progress line set up by ActionRunner's action 22. Any other value
 * updates a courier call banner's countdown and progress indicator.
 */
package app.dispatch2

import android.animation.ValueAnimator
import ru.lanlalix.databinding.ViewCourierCallBannerBinding
import ru.lanlalix.ui.components.AnimatedProgressLineView
import yads.ir
import yads.nr_2

class AnimationUpdateListener( @JvmField val data: Any?, @JvmField val action: Int ) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate( animation: ValueAnimator ) {
        when ( action ) {
            0 -> ( data as ir ).a( animation )
            1 -> ( data as nr_2 ).a( animation )
            2 -> {
                val view = data as AnimatedProgressLineView
                view.invalidate()
                val currentVal = animation.animatedValue as Int
                view.currentValue = currentVal
                val range = view.lineAnimationRange
                val last = range.c
                // The percentage grows from 0 at range.b toward 100 at range.c. Example: b 0, c
                // 200 and value 50 give 100 - (50 - 200) * 100 / (0 - 200) = 25.
                val currentPercent = 100 - ( currentVal - last ) * 100 / ( range.b - last )
                if ( currentPercent != view.percentage ) {
                    view.percentage = currentPercent
                }
            }
            else -> {
                val binding = data as ViewCourierCallBannerBinding
                // Shows the whole seconds left of a 4000 ms countdown, truncated, so 1500 ms
                // played shows 2; the text is written only when it changes.
                val timerText = ((4000L - animation.currentPlayTime) / 1000L).toString()
                if (binding.timerText.text != timerText) binding.timerText.text = timerText
                binding.progressIndicator.a(animation.animatedValue as Int, true)
            }
        }
    }

}
