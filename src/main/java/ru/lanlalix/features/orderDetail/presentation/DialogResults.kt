package ru.lanlalix.features.orderDetail.presentation

import java.io.Serializable

/** How the change of an order's delivery date and interval ended (the change dialog's result). */
enum class ChooseTimeSlotOrderState { CANCELED, FAILED, SUCCESSES }

/**
 * The cancel screen's result for the order detail: the order was cancelled. Serializable, as a
 * fragment result's bundle holds it.
 */
class CancelOrderParams : Serializable
