package auth

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** The semantics keys of the text fields' selection handles. */
object ActionRoute {

    /** The handle a semantics node draws: its kind, position, anchor and visibility. */
    val handleInfo = SemanticsPropertyKey<NavDestinationRequest>("SelectionHandleInfo")
}
