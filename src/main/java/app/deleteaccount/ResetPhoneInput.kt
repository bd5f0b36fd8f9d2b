package app.deleteaccount

import ui.text.Provider

/**
 * The event of the delete-account dialog's clear button: the phone field starts again from the
 * chosen country's code.
 */
object ResetPhoneInput : Provider
