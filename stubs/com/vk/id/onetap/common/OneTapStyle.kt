// Stand-in for the VK ID OneTap SDK (not served here): the button styles and providers of com.vk.id.onetap.common.
package com.vk.id.onetap.common

import com.vk.id.onetap.common.button.style.OneTapButtonCornersStyle
import com.vk.id.onetap.common.button.style.OneTapButtonSizeStyle

/** How a OneTap button looks. The stand-in's button is a plain button, whatever the style. */
sealed class OneTapStyle {
    /** The light look, with the button's corners and size; the stand-in keeps neither. */
    class Light(
        cornersStyle: OneTapButtonCornersStyle,
        sizeStyle: OneTapButtonSizeStyle,
    ) : OneTapStyle()
}

/** A provider offered next to the OneTap button. The callers only pass it along. */
class OneTapOAuth
