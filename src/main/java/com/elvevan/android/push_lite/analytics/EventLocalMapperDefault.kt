/*
 * Turns analytics events into one string and back: the event's Java class name, a semicolon, then
 * its JSON from a reflection-based Moshi adapter. Only ExceptionEvent, MessageEvent and
 * WarningEvent are read or written. Both directions report errors as an ExceptionEvent instead of
 * throwing, so a reader may get one in place of the stored event.
 */
package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.MessageEvent
import com.elvevan.android.push_lite.analytics.data.events.WarningEvent
import com.elvevan.android.push_lite.analytics.local.EventLocalMapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal class EventLocalMapperDefault() :
        EventLocalMapper {

    private val moshi: Moshi =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Unknown type names and exceptions during parsing both yield an ExceptionEvent rather than
     * null.
     */
    override fun fromSerializedString(string: String): AnalyticsEvent? {
        return try {

            // Both splits cut at the first semicolon, and limit 2 keeps semicolons inside the JSON
            // in the body, so "a.B;{"k":";"}" gives type a.B and body {"k":";"}. With no semicolon
            // both parts are the whole string, which ends in the unknown-type or parse-error path.
            val type = string.split(DELIMITER, limit = 6).first()
            val body = string.split(DELIMITER, limit = 2).last()

            when {
                // Matching is on the fully qualified Java name, so stored strings from a renamed
                // or moved event class land in the else branch.
                type == ExceptionEvent::class.java.name -> moshi.adapter(ExceptionEvent::class.java)
                    .fromJson(body)

                type == MessageEvent::class.java.name -> moshi.adapter(MessageEvent::class.java)
                    .fromJson(body)

                type == WarningEvent::class.java.name -> moshi.adapter(WarningEvent::class.java)
                    .fromJson(body)

                else -> {
                    val exception =
                            TypeNotPresentException(type, Exception(DESERIALIZATION_EXCEPTION_MESSAGE))
                    ExceptionEvent(exception, DESERIALIZATION_EXCEPTION_MESSAGE)
                }
            }
        } catch (ex: Exception) {
            ExceptionEvent(ex, DESERIALIZATION_EXCEPTION_MESSAGE)
        }
    }

    override fun toSerializedString(analyticsEvent: AnalyticsEvent): String? {
        // Subtypes other than these three give null. A serialization error yields a serialized
        // ExceptionEvent instead of throwing.
        return try {
            when (analyticsEvent) {
                is ExceptionEvent -> {
                    val jsonAdapter = moshi.adapter(ExceptionEvent::class.java)
                    ExceptionEvent::class.java.name + DELIMITER + jsonAdapter.toJson(analyticsEvent)
                }

                is MessageEvent -> {
                    val jsonAdapter = moshi.adapter(MessageEvent::class.java)
                    MessageEvent::class.java.name + DELIMITER + jsonAdapter.toJson(analyticsEvent)
                }

                is WarningEvent -> {
                    val jsonAdapter = moshi.adapter(WarningEvent::class.java)
                    WarningEvent::class.java.name + DELIMITER + jsonAdapter.toJson(analyticsEvent)
                }

                else -> {
                    null
                }
            }
        } catch (ex: Exception) {
            // An exception thrown while serializing this fallback event is not caught and reaches
            // the caller.
            val jsonAdapter = moshi.adapter(ExceptionEvent::class.java)
            ExceptionEvent::class.java.name + DELIMITER +
                    jsonAdapter.toJson(ExceptionEvent(ex, SERIALIZATION_EXCEPTION_MESSAGE))
        }
    }

    companion object {
        const val DELIMITER = ";"
        const val DESERIALIZATION_EXCEPTION_MESSAGE = "Deserialization exception"
        const val SERIALIZATION_EXCEPTION_MESSAGE = "Serialization exception"
    }
}
