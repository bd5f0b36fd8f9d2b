/*
 * Shows a single-date Material picker whose calendar runs from the current month to the month of
 * the last given date, with a DatePickerValidator built from dates deciding which days can be
 * picked. The chosen selection is turned into a Date and passed to the callback. Dismissing the
 * picker without a choice invokes the optional delay callback.
 */
package ui.widget

import android.view.View
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.SingleDateSelector
import java.util.Calendar
import java.util.Date
import ru.lanlalix.core.utils.date.DatePickerValidator
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerLauncher(
  @StyleRes private val theme: Int
) {

  fun show(
    manager: FragmentManager,
    dates: List<Date>,
    callback: (Date) -> Unit,
    view: View,
    delay: ((Unit) -> Unit)?
  ) {
    val dateSelector = SingleDateSelector()
    val builder = MaterialDatePicker.Builder.customDatePicker(dateSelector)
    builder.setTheme(theme)

    val b = CalendarConstraints.Builder()
    b.setStart(Calendar.getInstance().timeInMillis)
    b.setOpenAt(Calendar.getInstance().timeInMillis)
    // dates must not be empty, since last() throws on an empty list; its final element sets the
    // range end.
    b.setEnd(dates.last().time)
    b.setValidator(DatePickerValidator(dates))

    builder.setCalendarConstraints(b.build())
    val picker = builder.build()

    // The selection arrives as epoch milliseconds boxed as a Long.
    val callbackWrapper: (Any?) -> Unit = { selection -> callback(Date(selection as Long)) }
    val attach = MaterialPickerOnPositiveButtonClickListener<Any?> { callbackWrapper(it) }
    picker.addOnPositiveButtonClickListener(attach)

    // The delay callback runs from both the negative button and the cancel listeners.
    picker.addOnNegativeButtonClickListener { delay?.invoke(Unit) }
    picker.addOnCancelListener {
      delay?.invoke(Unit)
    }

    // The picker's toString serves as the fragment tag.
    picker.show(manager, picker.toString())
  }
}
