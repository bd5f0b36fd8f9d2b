// Stand-in for the VK ID OneTap SDK (not served here): the button corner and size styles of com.vk.id.onetap.common.button.style.
package com.vk.id.onetap.common.button.style

/** The corners of a OneTap button. */
sealed class OneTapButtonCornersStyle {
    /** Corners rounded by a radius in dp; the stand-in does not keep it. */
    class Custom(radius: Float) : OneTapButtonCornersStyle()
}

/** The height of a OneTap button. */
enum class OneTapButtonSizeStyle {
    /** A large button, 54 dp high. */
    LARGE_54,
}
