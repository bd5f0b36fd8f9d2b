package app.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

/**
 * The phone log-in screen's action to the terms of use. It carries no arguments, so every
 * instance is the same direction.
 */
class TermsDirections : NavDirections {
    override val actionId: Int = R.id.action_phoneInputFragment_to_termsFragment

    override val arguments: Bundle
        get() = Bundle()

    override fun equals(other: Any?): Boolean = other is TermsDirections

    override fun hashCode(): Int = actionId

    override fun toString(): String = "ActionPhoneInputFragmentToTermsFragment"
}
