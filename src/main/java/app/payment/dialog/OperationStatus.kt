/*
 * Payment status holding one DataRepository value, such as PENDING, ERROR or SUCCESS.
 */
package app.payment.dialog

import app.task.DataRepository

class OperationStatus(val operationState: DataRepository): PaymentStatus
