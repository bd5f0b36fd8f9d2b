package app.zalbevex

import ui.text.ViewState

/** The courier call dialog's state: the [reasons] that it offers, one row each. */
data class ZalbeVexState(val reasons: Set<CallReason>) : ViewState
