/*
 * Applies one UI change, chosen by caseIndex, to the object passed as step. That change is either
 * a phone update in PhoneAuthViewModel, an Animatable animation or an email-selection update in
 * PaymentViewModel. Both step and argument are cast to whatever each case needs.
 */
package auth

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import app.payment.dialog.PaymentViewModel

class ViewEffectCoroutine(
    private val caseIndex: Int,
    private val step: Any,
    private val flag: Boolean,
    private val argument: Any?
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun collectValue(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> (step as PhoneAuthViewModel).updateState { it.copy(currentPhone = (argument as String), isPhoneValid = flag) }
            // A true flag animates to 1f and a false one to 0.8f, with argument as the spec. The
            // call suspends until the animation finishes or is cancelled.
            1 -> (step as Animatable<Float, AnimationVector1D>).animateTo(if (flag) 1f else 0.8f, argument as AnimationSpec<Float>)
            else -> (step as PaymentViewModel).updateState { it.copy(isEmailSelected = flag, emailField = (argument as String), openAlertDialog = null) }
        }
    }
}
