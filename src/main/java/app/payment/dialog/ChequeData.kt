/*
 * Holds the cheque's line items and the total as text.
 */
package app.payment.dialog

data class ChequeData(
    val paymentSummaryItems: List<SummaryItem>,
    val sumTotal: String
)
