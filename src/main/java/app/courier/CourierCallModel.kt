package app.courier

/**
 * The order detail's row under the courier that asks whether the courier's call reached the
 * user (the courier-call survey); it shows while the order's survey flag is set.
 */
class CourierCallModel
