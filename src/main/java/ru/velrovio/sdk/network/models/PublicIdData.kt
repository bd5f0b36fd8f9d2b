package ru.velrovio.sdk.network.models

/**
 * A layout (the receiver's public id) as the SDK's payment server gives it: the receiver's [name],
 * the tip amounts offered ([presets], in roubles) and its payment page's settings ([paymentPage]).
 */
data class PublicIdData(
    val name: String? = null,
    val presets: List<Double> = emptyList(),
    val paymentPage: PaymentPageData = PaymentPageData(),
)
