package app.task

import app.payment.dialog.SummaryItem

/**
 * The receipt's data that the payment dialog shows: the payer's [email] from the server, the
 * cheque's [items] and their [total].
 */
data class EmailData(val email: String, val items: List<SummaryItem>, val total: String)
