/*
 * Adapts Kotlin lambdas to Animator.AnimatorListener by holding four untyped callbacks whose roles
 * depend on kind. Each override checks kind and casts the matching field back to a function type
 * before calling it. Under kind 0 the callback receives the animator. Under any other kind it is
 * called with no arguments.
 */
package app.ui.widgets

import android.animation.Animator

class AnimatorCallbacks : Animator.AnimatorListener {
    /**
     * Set once by a constructor. 0 means every callback field holds an (Animator) -> Unit; 1 means
     * every field holds a () -> Unit.
     */
    val kind: Int
    val repeatCallback: Function<*>
    /**
     * The names of this field and the two below give the role under kind 0 first and under kind 1
     * second. The casts in the overrides assume the stored type matches kind; a mismatch throws
     * ClassCastException when that event fires.
     */
    val endOrCancelCallback: Function<*>
    val cancelOrStartCallback: Function<*>
    val startOrEndCallback: Function<*>

    /**
     * With kind 1, first runs on start, second runs on end, and repeat and cancel do nothing
     * (CountrySelectionView locks its arrow for the rotation this way).
     */
    constructor(first: () -> Unit, second: () -> Unit) {
        kind = 1
        repeatCallback = {}
        endOrCancelCallback = {}
        cancelOrStartCallback = first
        startOrEndCallback = second
    }

    /**
     * Kind 0: each animator event goes to the callback with the same name, which receives the
     * animator.
     */
    constructor(
        repeatCallback: (Animator) -> Unit,
        endCallback: (Animator) -> Unit,
        cancelCallback: (Animator) -> Unit,
        startCallback: (Animator) -> Unit
    ) {
        kind = 0
        this.repeatCallback = repeatCallback
        this.endOrCancelCallback = endCallback
        this.cancelOrStartCallback = cancelCallback
        this.startOrEndCallback = startCallback
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (kind) {
            0 -> (repeatCallback as (Animator) -> Unit)(animator)
            else -> (repeatCallback as () -> Unit)()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            0 -> (cancelOrStartCallback as (Animator) -> Unit)(animator)
            else -> (endOrCancelCallback as () -> Unit)()
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> (endOrCancelCallback as (Animator) -> Unit)(animator)
            else -> (startOrEndCallback as () -> Unit)()
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> (startOrEndCallback as (Animator) -> Unit)(animator)
            else -> (cancelOrStartCallback as () -> Unit)()
        }
    }
}
