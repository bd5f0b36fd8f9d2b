package returnorder

import io.reactivex.rxjava3.subjects.PublishSubject

import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.features.returnOrder.data.dto.ReturnDepartmentDto

import returnorder.repository.ReturnMapper
import returnorder.repository.ReturnRepository

import io.reactivex.rxjava3.core.Single

import effects.ReturnDepartmentsEffect

import holders.SpanHolder

import fallbacks.ErrorFallback

import loading.LoadingEffect

import logging.Logger

import app.region.model.RegionDetailsItem

import kotlin.NoWhenBranchMatchedException

class ReturnDepartmentsInteractor(
    val dependencies: ReturnRepository,
) {
    val pendingSubject = PublishSubject.create<Any>()

    val selectedDepartment = PublishSubject.create<RegionDetailsItem>()
    /**
     * Searched by id in selectDepartment and loadReturnPoints; while empty, those lookups find
     * nothing.
     */
    var departments: List<RegionDetailsItem> = emptyList()

    fun loadDepartments(
        orderId: String,
        cityId: String,
        isApiReturn: Boolean
    ): Single<*> {
        // Only the API return path fetches departments and maps them through ReturnMapper;
        // otherwise ReturnDepartmentsEffect supplies the result.
        if (isApiReturn) {
            val repository = dependencies
            val departmentsSource: Single<List<ReturnDepartmentDto>> = repository.api.getPickupTerminals(orderId, cityId)
            val mapped = departmentsSource.map(ReturnMapper(3))
            return mapped.onErrorReturn(ErrorFallback(15)).doOnSuccess(SpanHolder(this, 7))
        }
        return go.o_2(ReturnDepartmentsEffect(this, 3), 3)
    }

    fun loadOrderInfo(orderId: String) =
        LoadingEffect.wrap(dependencies.api.getOrderInfo(orderId).map(ReturnMapper(4)))

    fun loadReturnPoints(
        type: ReturnTabType,
        orderId: String,
        selectedAddressId: String
    ): Single<*> {
        val repository = dependencies
        // Only the first two tab types are handled; any other ordinal throws
        // NoWhenBranchMatchedException.
        return when (type.ordinal) {
            0 -> {
                // The first tab sends the selected address id and an empty region id.
                repository.api.getPickupDates(orderId, "", selectedAddressId)
            }

            1 -> {
                // Uses the region of the selected department, or the given id when it is not listed.
                val regionId = departments.find { it.id == selectedAddressId }?.regionId ?: selectedAddressId
                repository.api.getPickupDates(orderId, regionId, "")
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun createReturnDelivery(
        orderId: String,
        addressId: String,
        payer: String?
    ) = dependencies.api.createReturnDelivery(orderId, addressId, payer).map(ReturnMapper.RETURN_DELIVERY)
        .onErrorReturn(ErrorFallback(16))

    fun selectDepartment(departmentCode: String) {
        // An unknown code leaves selectedDepartment without a new value and only logs.
        departments.find { it.id == departmentCode }?.let { selectedDepartment.onNext(it) }
            ?: Logger.instance.log("Return dept not found")
    }
}
