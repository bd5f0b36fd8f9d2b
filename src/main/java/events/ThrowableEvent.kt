package events

import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent

/**
 * An exception that the push SDK's subscriber side (the log-in controller, the subscriber store)
 * caught, sent to the analytics as an [ExceptionEvent]: its type is the throwable's class name and
 * its value the message; the catcher sets the [mechanism] that says where it was caught.
 */
class ThrowableEvent(throwable: Throwable) : ExceptionEvent(throwable)
