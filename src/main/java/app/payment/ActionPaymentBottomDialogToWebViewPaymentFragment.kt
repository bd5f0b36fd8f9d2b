/*
 * Directions for the payment dialog's web view action; each read of arguments builds a new Bundle
 * holding url and title.
 */
package app.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.lanlalix.recipient.R

data class ActionPaymentBottomDialogToWebViewPaymentFragment(
    val url: String,
    val title: String
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putString("url", url)
        putString("title", title)
    }

    override val actionId: Int get() = R.id.action_paymentBottomDialog_to_webViewPaymentFragment
}
