package keyboard

import android.view.WindowManager

/** How the window gives way to the soft keyboard, as [flag] of WindowManager.LayoutParams. */
enum class SoftInputMode(val flag: Int) {
    /** The window pans to keep the focused field visible, without being resized. */
    ADJUST_PAN(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN),
}
