/*
 * Maps order DTOs into domain values as an RxJava Function, with mode choosing the input: 0 takes
 * interval DTOs, 1 a coordinate DTO, and any other value cancel-reason DTOs. It holds nothing but
 * mode, so the companion instances can be shared by every caller.
 */
package app.departments.usecase

import app.delivery.AvailableInterval
import app.delivery.CancelReason
import app.mapping.OrderMapper
import io.reactivex.rxjava3.functions.Function
import extensions.orZero
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.features.order.model.dto.AvailableIntervalDto
import ru.lanlalix.features.order.model.dto.CancelReasonDto
import ru.lanlalix.features.order.model.dto.LatLonDto

class DtoMapper(
    val mode: Int
) : Function<Any, Any> {

    /**
     * The owner argument is not used; this constructor gives mode 2, the cancel-reason branch.
     */
    constructor(owner: OrderMapper) : this(2)

    // Mode 0 maps intervals, 1 a location, any other cancel reasons
    override fun apply(param: Any): Any {
        return when (mode) {
            // id and interval are copied as they are, with no null fallback.
            0 -> {
                (param as List<AvailableIntervalDto>).map { dto ->
                    AvailableInterval(
                        id = dto.id,
                        name = dto.interval
                    )
                }
            }
            1 -> {
                val dto = param as LatLonDto
                // Null coordinates fall back through orZero.
                LatLon(
                    lat = dto.lat.orZero(),
                    lon = dto.lon.orZero()
                )
            }
            else -> {
                (param as List<CancelReasonDto>).map { dto ->
                    CancelReason(dto.id.orEmpty(), dto.reason.orEmpty())
                }
            }
        }
    }

    companion object {
        /**
         * JvmField exposes these instances as static fields to Java callers.
         */
        @JvmField
        val LAT_LON = DtoMapper(1)
        @JvmField
        val INTERVALS = DtoMapper(0)
    }

}
