/*
 * Animator callback for a swipeable order card that holds the card, its view, binding, close
 * callback and listener holder. It forwards them, together with the animator it receives, to
 * OrderCardView.onAnimationEnd, which does all the handling.
 */
package app.ui.widgets

import android.animation.Animator
import kotlin.jvm.internal.Ref
import orders.OrderCard
import ru.lanlalix.databinding.ItemOrderCardSwipeableBinding
import ru.lanlalix.ui.components.OrderCardView

class CardClosingAnimator(
    val card: OrderCard,
    val cardView: OrderCardView,
    val binding: ItemOrderCardSwipeableBinding,
    val closeCallback: (String, Int?) -> Unit,
    val listenerHolder: Ref.ObjectRef<Animator.AnimatorListener?>
) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        OrderCardView.onAnimationEnd(
            this.card,
            this.cardView,
            this.binding,
            this.closeCallback,
            this.listenerHolder,
            animator
        )
    }
}
