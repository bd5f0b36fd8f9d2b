package payment

/**
 * Where the payment of an order stands, as the server names it. The order card tells the shown
 * statuses apart by position (1 and 4 in the accent colour, 2 greyed, 3 black, later ones
 * transparent), and hides the currency sign for NONE and REQUEST_DETAIL.
 */
enum class PaymentStatus {
    NONE,
    REQUIRED,
    DONE,
    PENDING,
    AVAILABLE,
    UNAVAILABLE,
    REQUEST_DETAIL;

    companion object {

        /**
         * The status whose name matches [value], ignoring case; NONE when none does.
         */
        @JvmStatic
        fun parseStatus(value: String?): PaymentStatus =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NONE
    }
}
