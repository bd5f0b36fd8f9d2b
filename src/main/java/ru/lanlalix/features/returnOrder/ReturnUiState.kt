package ru.lanlalix.features.returnOrder

/**
 * Whether the return screen's last request went through ([CONTENT]) or failed ([ERROR]); on an
 * error the toolbar shows its no-connection banner.
 */
enum class ReturnUiState {
    CONTENT,
    ERROR
}
