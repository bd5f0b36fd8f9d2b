/*
 * Holds one working-hours row. Its companion colours a row text with the theme's colorSecondary
 * when the model is the current one (isNow), and black otherwise.
 */
package features.workinghours

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.lanlalix.features.departments.workinghours.WorkingHoursModel
import ru.lanlalix.recipient.R
import extensions.resolveThemeAttr

internal class WorkingHoursViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun applyTextColor(view: TextView, model: WorkingHoursModel) {
            // colorSecondary is resolved from the view's own context theme, while the other case
            // reads a fixed colour resource.
            val color = when (model.isNow) {
                true -> view.context.resolveThemeAttr(R.attr.colorSecondary)
                false -> view.context.getColor(R.color.black)
            }
            view.setTextColor(color)
        }
    }
}
