package contactevents

/** The order detail's effect that dials the courier's [phone]. */
data class CallPhoneEvent(val phone: String)

/** The order detail's effect about the customer support: [OPEN] opens it. */
enum class SupportEvent { OPEN }
