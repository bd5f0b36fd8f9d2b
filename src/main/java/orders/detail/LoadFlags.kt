package orders.detail

/** The flag of [app.options.LoadOptions] that has OrderInfoRepository load the order's payment data. */
object PaymentOption

/** The flag of [app.options.LoadOptions] that has OrderInfoRepository load the order's return status. */
object ReturnStatusOption
