/*
 * Opens the calendar app's new-event form, prefilled with a title and a start time as an all-day
 * event, for the user to save.
 */
package orderdetail

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

fun addToCalendar(context: Context, eventTitle: String, beginTime: Long) {
    // The begin time is in epoch milliseconds, as CalendarContract expects.
    val intent = Intent(Intent.ACTION_INSERT)
        .setData(CalendarContract.Events.CONTENT_URI)
        .putExtra(CalendarContract.Events.TITLE, eventTitle)
        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
        .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)

    context.startActivity(intent)
}
