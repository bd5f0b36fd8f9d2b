package app.order.event

/**
 * Opens the personal-data consent (the privacy policy) in the in-app web view
 * (OrderDetailTwoEventHandler navigates along PrivacyPolicyAction).
 */
object PrivacyPolicyClicked : OrderAction()
