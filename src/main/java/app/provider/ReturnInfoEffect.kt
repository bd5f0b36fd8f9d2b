package app.provider

import ui.text.Provider

/** Asks the return screen to show what a return is and how it goes (ReturnTabAction.INFO). */
object ReturnInfoEffect : Provider
