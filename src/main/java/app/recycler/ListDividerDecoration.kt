/*
 * Draws the theme's list divider under each child currently attached to a RecyclerView, reading
 * the drawable once from android.R.attr.listDivider at construction.
 */
package app.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?

    init {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0)
        // The TypedArray must be recycled once the drawable has been read, because the system
        // reuses these arrays.
        styledAttributes.recycle()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Horizontal bounds come from the child's own padding
            val left = child.paddingLeft
            val right = child.width - child.paddingRight
            val params =
                child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // The divider starts just below the child's bottom margin and is as tall as its
            // intrinsic height; a theme without listDivider leaves it null, so the first draw
            // throws here.
            divider!!.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }

    companion object {
        val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
