/*
 * Builds the network EventDto for an analytics event. Fields shared by all events are filled
 * first, then ExceptionEvent and MessageEvent add their own parts through copy. Any other event
 * type is sent with the shared fields only.
 */
package com.elvevan.android.push_lite.analytics

import com.elvevan.android.push_lite.analytics.data.events.AnalyticsEvent
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.data.events.MessageEvent
import com.elvevan.android.push_lite.analytics.dto.event.EventDto
import com.elvevan.android.push_lite.analytics.dto.event.ExceptionDto
import com.elvevan.android.push_lite.analytics.dto.event.MechanismDto
import com.elvevan.android.push_lite.analytics.dto.event.SdkDto
import com.elvevan.android.push_lite.analytics.dto.event.UserDto
import com.elvevan.android.push_lite.analytics.dto.event.ValueDto

internal object EventMapper {

    /**
     * Arguments are positional, so their order must follow MechanismDto's constructor.
     */
    private fun Mechanism.toMechanismDto() = MechanismDto(
        data,
        handled,
        synthetic,
        type
    )

    fun AnalyticsEvent.mapToEventDto(): EventDto {
        // Environment and level are sent by their string property, and the sdk name and sdkVersion
        // are merged into one SdkDto. Only the user's id is kept, and a null level or user stays
        // null.
        val event = EventDto(
            environment = environment.string,
            extra = extra,
            level = level?.string,
            logger = logger,
            sdk = SdkDto(this.sdk, sdkVersion),
            tags = tags,
            user = user?.let {
                UserDto(
                    id = it.id
                )
            }
        )
        return when (this) {
            is ExceptionEvent -> {
                // The exception is sent as a list holding exactly one value built from the event's
                // type, value and mechanism.
                event.copy(
                    exception = ExceptionDto(
                        values = arrayListOf(
                            ValueDto(
                                mechanism = mechanism?.toMechanismDto(),
                                type = type,
                                value = value
                            )
                        )
                    )
                )
            }

            is MessageEvent -> {
                event.copy(
                    message = message,
                    params = params.toList(),
                )
            }

            else -> {
                event
            }
        }
    }
}
