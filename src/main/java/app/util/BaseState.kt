package app.util

import ui.text.Provider

/**
 * The base of a state that a view model hands its screen as a one-off event (EditAddressTabsState:
 * open the address container on these tabs).
 */
open class BaseState : Provider
