package location.util

/**
 * How far an order has come on its way: step [currentStep] of [maxStep], and [shownStep], the last
 * step whose progress animation the user has already seen on the order's card.
 */
data class DeliveryStatus(
    val currentStep: Int,
    val shownStep: Int,
    val maxStep: Int,
)
