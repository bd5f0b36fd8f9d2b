package ru.lanlalix.features.returnOrder

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The return screen's arguments (orders_nav_graph, returnOrderBottomDialog): the order to return,
 * which the screen hands to its form pages.
 */
data class ReturnOrderFragmentArgs(val orderId: String) : NavArgs {

    companion object {

        /** Reads the arguments that navigation put in [bundle]; the order id is required. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnOrderFragmentArgs {
            bundle.classLoader = ReturnOrderFragmentArgs::class.java.classLoader
            val orderId = bundle.getString("orderId")
                ?: throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            return ReturnOrderFragmentArgs(orderId)
        }
    }
}
