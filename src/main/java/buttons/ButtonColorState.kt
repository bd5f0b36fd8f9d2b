package buttons

import android.content.res.ColorStateList

/**
 * The text colours a button had when a screen registered it with [ButtonTintRegistry], so the
 * registry can give them back to the button when it is attached again.
 */
class ButtonColorState {

    /** The button's text colours at registration. */
    var textColors: ColorStateList? = null
}
