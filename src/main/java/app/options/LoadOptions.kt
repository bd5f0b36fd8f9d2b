package app.options

/**
 * What OrderInfoRepository loads besides an order's detail: [flags] may hold
 * `orders.detail.PaymentOption` (its payment data) and `orders.detail.ReturnStatusOption` (its
 * return status); without flags only the detail is loaded.
 */
data class LoadOptions(val flags: Set<Any> = emptySet())
