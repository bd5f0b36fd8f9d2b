/*
 * Adds top spacing above the first adapter item only.
 */
package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Both position 0 and NO_POSITION (-1) pass the < 1 test, so a view being removed also
        // gets the offset.
        if (parent.getChildAdapterPosition(view) < 1) {
            outRect.top = spacing
        }
    }
}
