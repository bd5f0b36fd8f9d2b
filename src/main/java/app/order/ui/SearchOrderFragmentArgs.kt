/*
 * Reads the search screen's navigation argument from a Bundle. The bundle's class loader is set
 * before the key check, and a missing orderNumber key yields null, as does a stored null string.
 */
package app.order.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchOrderFragmentArgs(val orderNumber: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchOrderFragmentArgs {
            return SearchOrderFragmentArgs(
                if (bundle.run {
                        classLoader = SearchOrderFragmentArgs::class.java.classLoader
                        containsKey("orderNumber")
                    }
                ) bundle.getString("orderNumber") else null
            )
        }
    }
}
