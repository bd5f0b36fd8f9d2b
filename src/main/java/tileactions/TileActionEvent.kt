package tileactions

import tiledestinations.TileDestination
import ui.text.Provider

/** The one-shot events of the tile screen, which navigation.TileActionHandler (kind 2) carries out. */
sealed interface TileActionEvent : Provider

/** Opens [destination]. */
class NavigateEvent(val destination: TileDestination) : TileActionEvent

/** The list starts again from its first page, so the endless-scroll listener starts over too. */
object ResetScrollEvent : TileActionEvent
