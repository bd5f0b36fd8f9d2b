package app.profile.name

import ui.text.ViewState

/** The name screen's state: whether its save button is shown (both names filled in). */
data class EditNameState(val isSaveButtonVisible: Boolean) : ViewState
