package auth

import androidx.compose.ui.geometry.Offset

/**
 * Gives the position of a text field's cursor handle at the moment it is asked, so the handle's
 * semantics always report where the cursor is now.
 */
fun interface UsernameConfirmationScreen {

    /** The handle's position in the text field now. */
    fun position(): Offset
}
