package buttons

import android.view.View
import android.widget.TextView
import java.util.WeakHashMap

/**
 * Buttons whose text colours a screen keeps (the return screen's submit button): each attach
 * gives the button back the colours registered for it, so a tint set while it was off screen
 * does not stay.
 */
object ButtonTintRegistry {

    /** The registered buttons with their colours; weak keys, so a dropped view is not kept. */
    val attachedViews: MutableMap<View, ButtonColorState> = WeakHashMap()

    /**
     * Added to a registered button: restores its colours on each attach. A detach keeps the entry,
     * so the next attach restores them too; the weak key lets a dropped view go.
     */
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            attachedViews[view]?.textColors?.let { (view as? TextView)?.setTextColor(it) }
        }

        override fun onViewDetachedFromWindow(view: View) = Unit
    }
}
