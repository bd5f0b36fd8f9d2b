package ru.lanlalix.features.returnOrder

import ui.text.Provider

/** A one-off event of the return screen, sent on its view model's events and handled once. */
sealed class Event : Provider {

    /** A message to show as a toast, e.g. why a return was not made. */
    class Content(val content: String) : Event()

    /** The return is made: the screen closes. */
    object Navigation : Event()
}
