package com.elvevan.android.push_lite.notification.entity

/**
 * The kind of [PushAction] the user took, by name, as reported to the push server.
 */
enum class ActionType {
    Button,
    DeepLink
}
