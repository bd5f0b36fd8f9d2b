/*
 * Converts each value passed to a wrapped single-argument callback according to `mode`, then
 * forwards it. Modes 1, 2, 4 and 5 wrap the value in an `orderdetail` object and return `Unit`.
 * Mode 0 forwards a scaled number and returns the callback's result. Mode 3 installs listeners on
 * a survey view. Any other mode wraps a `Payload` in a `SequenceEntry` with a fresh id and does
 * not call the callback.
 */
package app.core

import orderdetail.DataCollectionOption
import orderdetail.NewNameRequest
import orderdetail.OptionDispatcher
import orderdetail.RateOption
import orderdetail.ShowHint
import ru.lanlalix.ui.components.CourierCallSurveyView
import sequence.Payload
import sequence.SequenceCounter
import sequence.SequenceEntry

class CallbackAdapter(val callback: Function1<Any?, Any?>, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            // Integer division truncates, so 5_999_999 becomes 5 and any value below 1_000_000
            // becomes 0.
            0 -> return callback.invoke((value as Number).toLong() / 1_000_000L)
            1 -> {
                // The number is converted to its decimal text, so 42 becomes "42".
                callback.invoke(ShowHint((value as Number).toLong().toString()))
                return Unit
            }
            2 -> {
                callback.invoke(DataCollectionOption(value as Boolean))
                return Unit
            }
            3 -> {
                val view = value as CourierCallSurveyView
                // The response listener is a new adapter in mode 2, so each Boolean answer from
                // the view reaches the same callback as a `DataCollectionOption`.
                view.setUserResponseListener(CallbackAdapter(callback, 2))
                view.removeListener = OptionDispatcher(callback, 2)
                return Unit
            }
            4 -> {
                callback.invoke(NewNameRequest(value as String))
                return Unit
            }
            5 -> {
                callback.invoke(RateOption((value as Number).toInt()))
                return Unit
            }
            else -> {
                val payload = value as Payload
                val entryId: Long
                // Ids are handed out from a shared counter under its lock
                synchronized(SequenceCounter.lock) {
                    entryId = SequenceCounter.nextId
                    SequenceCounter.nextId = 1 + entryId
                }
                // The callback goes into the entry and is not invoked here.
                return SequenceEntry(entryId, payload, callback)
            }
        }
    }
}
