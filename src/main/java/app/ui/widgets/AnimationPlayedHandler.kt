/*
 * Animator callback that marks the order card's animation as shown, reports the card's order id
 * and delivery status code, then removes the listener kept in the shared holder from the animator.
 */
package app.ui.widgets

import android.animation.Animator
import kotlin.jvm.internal.Ref
import orders.OrderCard

class AnimationPlayedHandler(
    val card: OrderCard,
    val onAnimationShown: (String, Int?) -> Unit,
    val listenerHolder: Ref.ObjectRef<Animator.AnimatorListener?>
) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        card.animationShown = true
        this.onAnimationShown.invoke(card.orderId, card.deliveryStatus.code)

        animator.removeListener(
            this.listenerHolder.element
        )
    }
}
