/*
 * Holds an order id and a note that may be null.
 */
package order

import com.bumptech.glide.d_2

class OrderRequest(
    val orderId: String,
    val note: String?,
) : d_2()
