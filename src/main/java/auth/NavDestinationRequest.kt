package auth

import androidx.compose.ui.geometry.Offset
import app.textfield.HandleKind

/**
 * What the semantics tree says about one selection handle of a text field: which [handle] it is,
 * its [position] in the field, where it is anchored to that position and whether it is [visible].
 * Tests and accessibility services read it under [ActionRoute.handleInfo].
 */
data class NavDestinationRequest(
    val handle: HandleKind,
    val position: Offset,
    val anchor: Placement,
    val visible: Boolean,
)
