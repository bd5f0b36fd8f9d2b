/*
 * Builds the fragment's arguments from a Bundle. Each value is null when its key is missing, and
 * also when the key holds null.
 */
package app.synelix.action

import android.os.Bundle
import androidx.navigation.NavArgs

data class SyneLixActionFragmentArgs(
    val promoId: String?,
    val categoryId: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SyneLixActionFragmentArgs {
            // The bundle is pointed at this class's loader before any value is read.
            bundle.classLoader = SyneLixActionFragmentArgs::class.java.classLoader
            return SyneLixActionFragmentArgs(
                promoId = if (bundle.containsKey("promoId")) {
                    bundle.getString("promoId")
                } else {
                    null
                },
                categoryId = if (bundle.containsKey("categoryId")) {
                    bundle.getString("categoryId")
                } else {
                    null
                }
            )
        }
    }
}
