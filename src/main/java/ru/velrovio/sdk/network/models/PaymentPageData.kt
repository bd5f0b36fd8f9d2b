package ru.velrovio.sdk.network.models

/**
 * The settings of a layout's payment page, from the SDK's payment server: the service's fee in
 * percent of the tip ([feePercent]), which the payer may take on, and the links of the terms of
 * use ([termsUrl]), the privacy policy ([privacyUrl]) and the offer ([offerUrl]).
 */
data class PaymentPageData(
    val feePercent: Double = 0.0,
    val termsUrl: String? = null,
    val privacyUrl: String? = null,
    val offerUrl: String? = null,
)
