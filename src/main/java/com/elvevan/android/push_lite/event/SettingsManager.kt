package com.elvevan.android.push_lite.event

/**
 * Where the push SDK finds the handler of its events: the notification dispatcher hands each push
 * to be shown or hidden to [libEventHandler].
 */
interface SettingsManager {
    val libEventHandler: EventHandler
}
