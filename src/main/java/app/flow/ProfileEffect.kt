package app.flow

import app.commands.NavigationCommand
import message.MessageData

/** A one-off effect of the profile's view model that its fragment carries out. */
sealed interface ProfileEffect

/** Go where [command] says. */
class NavigationEffect(val command: NavigationCommand) : ProfileEffect

/** Show [message]. */
class MessageEffect(val message: MessageData) : ProfileEffect
