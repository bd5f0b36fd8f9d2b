/*
 * Turns return-flow DTOs from ReturnApi into app models through a single RxJava Function whose
 * branch is fixed by the constructor's _id. The input arrives as Any and is cast to the type that
 * branch expects, so each instance must be paired with the matching Single; a mismatch throws
 * ClassCastException when apply runs. Missing text fields in city, department and order-info DTOs
 * become empty strings.
 */
package returnorder.repository

import app.delivery.AvailableInterval
import extensions.orFalse
import extensions.orZero
import io.reactivex.rxjava3.functions.Function as MapFunction
import app.region.model.City
import app.region.model.RegionDetailsItem
import app.region.model.ReturnOrderInfo
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.features.order.model.dto.AvailableIntervalDto
import ru.lanlalix.features.returnOrder.data.dto.ReturnCityDto
import ru.lanlalix.features.returnOrder.data.dto.ReturnDepartmentDto
import ru.lanlalix.features.returnOrder.data.dto.ReturnOrderInfoDto
import ru.lanlalix.features.returnOrder.data.dto.request.SetAddressDto

// _id selects which DTO mapping apply() performs.
class ReturnMapper (val _id: Int): MapFunction<Any, Any>{

    /**
     * Example: ReturnMapper(1) given a SetAddressDto whose addressId is 42 returns "42". The list
     * casts are unchecked, so a list with the wrong element type fails only when map reads an
     * element.
     */
    override fun apply(
        any: Any
    ): Any {
        return when (_id) {
            0 -> {
                (any as List<AvailableIntervalDto>).map {
                    AvailableInterval(
                        name = it.interval,
                        id = it.id
                    )
                }
            }
            1 -> {
                (any as SetAddressDto).addressId.toString()
            }
            2 -> {
                (any as List<ReturnCityDto>).map {
                    // A city keeps its id and shortName, and each becomes empty when absent.
                    City(it.id ?: "", it.shortName ?: "")
                }
            }
            3 -> {
                (any as List<ReturnDepartmentDto>).map {
                    // A department with no code gets "-1" rather than an empty string. Its
                    // coordinates pass through orZero and isOpen through orFalse.
                    RegionDetailsItem(
                        it.id ?: "",
                        it.code ?: "-1",
                        it.name ?: "",
                        LatLon(it.lat.orZero(), it.lon.orZero()),
                        it.addressFull ?: "",
                        it.addressShort ?: "",
                        it.isOpen.orFalse(),
                        it.workingHours ?: ""
                    )
                }
            }
            else -> {
                // Any _id outside 0 to 3 lands here, so a mapper built with such an id expects a
                // ReturnOrderInfoDto.
                val dto = any as ReturnOrderInfoDto
                ReturnOrderInfo(
                    cityName = dto.cityName ?: "",
                    phone = dto.phone ?: "",
                    contact = dto.contact ?: "",
                    cityId = dto.cityId ?: "",
                    email = dto.email ?: "",
                    declaredValue = dto.declaredValue ?: ""
                )
            }
        }
    }
    companion object {
        @JvmField
        val intervalsMapper = ReturnMapper(0)
        @JvmField
        val addressIdMapper = ReturnMapper(1)
    }
}
