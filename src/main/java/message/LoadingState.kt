package message

import loading.LoadingType

/**
 * Whether a screen is loading, and of which kind; a null [type] means the screen's plain loading
 * indicator.
 */
data class LoadingState(
    val isLoading: Boolean,
    val type: LoadingType? = null,
)
