/*
 * Checks that a DatePickerValidator keeps its allowed days after being written to an Android
 * Parcel and read back through its CREATOR, and that an empty list allows no day. Robolectric
 * supplies the Parcel, and Koin is stopped after each test.
 */
package ru.lanlalix.core.utils.date

import android.os.Parcel
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DatePickerValidatorTest {

    /** Robolectric starts the app (and Koin with it) for each test. */
    @After
    fun tearDown() = stopKoin()

    /**
     * Months are zero-based (Calendar.MARCH). Milliseconds stay those of the current time, so two
     * calls for one day need not give equal instants.
     */
    private fun day(year: Int, month: Int, dayOfMonth: Int): Date =
        Calendar.getInstance().apply { set(year, month, dayOfMonth, 12, 0, 0) }.time

    @Test
    fun allowedDaysSurviveTheParcelThePickerSavesThemIn() {
        val validator = DatePickerValidator(listOf(day(2026, Calendar.MARCH, 3), day(2026, Calendar.MARCH, 5)))

        val parcel = Parcel.obtain()
        validator.writeToParcel(parcel, 0)
        // Rewinds to the start; otherwise createFromParcel would read past the written data.
        parcel.setDataPosition(0)
        val restored = DatePickerValidator.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertTrue(restored.isValid(day(2026, Calendar.MARCH, 5).time))
        assertFalse(restored.isValid(day(2026, Calendar.MARCH, 4).time))
        // The same day a year later is another date.
        assertFalse(restored.isValid(day(2027, Calendar.MARCH, 5).time))
        // With no allowed days, every date is rejected.
        assertFalse(DatePickerValidator(emptyList()).isValid(day(2026, Calendar.MARCH, 3).time))
    }
}
