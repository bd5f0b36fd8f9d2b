/*
 * Groups four optional SendingBlock entries and an optional JalleRa, any of which may be null.
 */
package app.sending

import jallera.JalleRa

data class SendingData(
    val person: SendingBlock?,
    val business: SendingBlock?,
    val transportation: SendingBlock?,
    val sending: SendingBlock?,

    val jalleRa: JalleRa?,
)
