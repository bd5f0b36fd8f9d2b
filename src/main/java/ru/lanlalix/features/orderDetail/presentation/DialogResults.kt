package ru.lanlalix.features.orderDetail.presentation

/** How the change of an order's delivery date and interval ended (the change dialog's result). */
enum class ChooseTimeSlotOrderState { CANCELED, FAILED, SUCCESSES }

/** The cancel dialog's result for the order detail: the order was cancelled. */
class CancelOrderParams
