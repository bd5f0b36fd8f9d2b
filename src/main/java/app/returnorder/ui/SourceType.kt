package app.returnorder.ui

/**
 * Where the home-address form's address field takes its list from: nowhere yet ([NONE]), the
 * user's saved addresses ([LOCAL], while the field is empty) or the backend's suggestions for the
 * typed text ([REMOTE]).
 */
enum class SourceType {
    NONE,
    LOCAL,
    REMOTE,
}
