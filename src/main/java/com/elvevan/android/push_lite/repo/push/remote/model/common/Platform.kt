package com.elvevan.android.push_lite.repo.push.remote.model.common

/**
 * The device platform as the push server counts it; [int] is the code sent in "platform".
 */
enum class Platform(val int: Int) {
    ANDROID(1)
}
