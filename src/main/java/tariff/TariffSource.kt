package tariff

import app.payment.api.PaymentApi

/** The payment server as the order detail reaches it: [api] answers an order's payment status. */
class TariffSource(val api: PaymentApi)
