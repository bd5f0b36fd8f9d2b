package promo

/**
 * Why a promo page could not be shown: it was not found (404) or the server failed (500).
 * The error screen picks its texts by the ordinal and offers a refresh only for [SERVER_500].
 */
enum class ErrorState {
    /** The promo page does not exist. */
    NOT_FOUND_404,

    /** The server failed; trying again may help. */
    SERVER_500,
}
