package app.focus

/** The lifecycle focus observer under the name the address search screen uses. */
typealias FocusChangeObserver = app.lifecycle.FocusChangeObserver
