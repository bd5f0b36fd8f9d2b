/*
 * Pairs a cancel reason's id with its text, with equality by value.
 */
package app.delivery

data class CancelReason(val id: String, val reason: String)
