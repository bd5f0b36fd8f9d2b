package app.ui.compose

import androidx.compose.ui.Modifier

/**
 * The node of [IdentityNodeElement]: it holds no state and changes nothing in layout, drawing or
 * input; it only marks the place of its element in a modifier chain.
 */
class IdentityNode : Modifier.Node()
