package cancelreasons

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the cancel screen (CancelReasonsFragment): the order to cancel, under the
 * "orderId" key that the edit screen's action (ActionEditOrderFragmentToCancelReasonsFragment) puts.
 */
data class CancelReasonsFragmentArgs(val orderId: String) : NavArgs {

    companion object {
        /** Reads the arguments; a missing or null order id is an error, as the id has no default. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelReasonsFragmentArgs = CancelReasonsFragmentArgs(
            requireNotNull(bundle.getString("orderId")) { "Required argument \"orderId\" is missing" }
        )
    }
}
