package ui.widget

import android.view.View
import androidx.annotation.StyleRes
import androidx.fragment.app.n1_2
import com.google.android.material.datepicker.SingleDateSelector
import com.google.android.material.datepicker.b_2
import com.google.android.material.datepicker.u_2
import java.util.Calendar
import java.util.Date
import ru.lanlalix.core.utils.date.DatePickerValidator
import ui.extensions.postDelayedOnAttach

class DatePickerLauncher(
  @StyleRes private val theme: Int
) {

  fun show(
    manager: n1_2,
    dates: List<Date>,
    callback: (Date) -> Unit,
    view: View,
    delay: ((Unit) -> Unit)?
  ) {
    val dateSelector = SingleDateSelector()
    val builder = u_2(dateSelector)
    builder.c = theme

    val b = b_2()
    b.a = Calendar.getInstance().timeInMillis
    b.c = Calendar.getInstance().timeInMillis
    // The last date bounds the range. An empty list throws NoSuchElementException here.
    b.b = dates.last().time
    b.e = DatePickerValidator(dates)

    builder.b = b.a()
    val picker = builder.a()

    // The selection must be a Long of epoch millis, or the cast throws.
    val callbackWrapper: (Any?) -> Unit = { selection -> callback(Date(selection as Long)) }
    val attach = DateSelectorListener(callbackWrapper)
    picker.b.add(attach)

    // The delay callback runs from both listener lists.
    picker.c.add { delay?.invoke(Unit) }
    picker.d.add {
      delay?.invoke(Unit)
    }

    picker.show(manager, picker.toString())

    view.postDelayedOnAttach(delay = 50) {
      picker.dismiss()
    }
  }
}
