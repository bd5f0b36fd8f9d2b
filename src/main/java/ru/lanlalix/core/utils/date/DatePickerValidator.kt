/*
 * Limits a Material date picker to the days in a given list, which is parcelled as a count
 * followed by each Date so the picker can restore the validator.
 */
package ru.lanlalix.core.utils.date

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar
import java.util.Date

class DatePickerValidator(private val dates: List<Date>) : CalendarConstraints.DateValidator {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many Dates to read.
        dest.writeInt(dates.size)

        dates.forEach {
            dest.writeSerializable(it)
        }
    }

    // A day is selectable when its year and day of year match one of the allowed dates
    override fun isValid(date: Long): Boolean {
        val DateMilis = Date(date)

        dates.forEach {
            val allowedCalendar = Calendar.getInstance().apply { time = it }
            // Both calendars use the device's default time zone and locale to split milliseconds
            // into a year and a day of the year.
            val selectedCalendar = Calendar.getInstance().apply { time = DateMilis }
            if (allowedCalendar.get(Calendar.YEAR) == selectedCalendar.get(Calendar.YEAR) &&
                allowedCalendar.get(Calendar.DAY_OF_YEAR) == selectedCalendar.get(Calendar.DAY_OF_YEAR)) {
                return true
            }

        }
        // An empty list rejects every day.
        return false
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<DatePickerValidator> {
        override fun createFromParcel(parcel: Parcel): DatePickerValidator {
            val size = parcel.readInt()
            val dates = mutableListOf<Date>()

            for (i in 0 until size) {
                dates.add(parcel.readSerializable() as Date)
            }

            return DatePickerValidator(dates)
        }

        override fun newArray(size: Int) = arrayOfNulls<DatePickerValidator>(size)
    }
}
