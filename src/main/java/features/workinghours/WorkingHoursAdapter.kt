/*
 * Shows a list of WorkingHoursModel rows in a RecyclerView through ListAdapter, which diffs each
 * submitted list with ItemDiffCallback. Each row is inflated from item_working_hours and wrapped
 * in a WorkingHoursViewHolder. On bind, a binding is attached to that view, the day and work-time
 * texts are filled in, and WorkingHoursViewHolder.applyTextColor colours both texts from the
 * model's isNow flag.
 */
package features.workinghours

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.support2.ItemDiffCallback
import ru.lanlalix.databinding.ItemWorkingHoursBinding
import ru.lanlalix.features.departments.workinghours.WorkingHoursModel
import ru.lanlalix.recipient.R

internal class WorkingHoursAdapter(private val inflater: LayoutInflater) :
    ListAdapter<WorkingHoursModel, RecyclerView.ViewHolder>(ItemDiffCallback(1) as DiffUtil.ItemCallback<WorkingHoursModel>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_working_hours, parent, false)
        return WorkingHoursViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only creates WorkingHoursViewHolder instances, and
     * a missing view in the binding is skipped by the safe calls in bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WorkingHoursViewHolder).bind(getItem(position))
    }

    /**
     * The row's texts come from its binding. Colour is set on every bind because recycled rows
     * keep the previous day's colour.
     */
    private fun WorkingHoursViewHolder.bind(model: WorkingHoursModel) {
        with(ItemWorkingHoursBinding.bind(itemView)) {
            tvHours?.text = model.workTime
            tvWeek?.text = model.day
            tvWeek?.let { WorkingHoursViewHolder.applyTextColor(it, model) }
            tvHours?.let { WorkingHoursViewHolder.applyTextColor(it, model) }
        }
    }
}
