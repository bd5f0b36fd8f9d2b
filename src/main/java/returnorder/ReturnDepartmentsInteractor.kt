package returnorder

import io.reactivex.rxjava3.subjects.PublishSubject

import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.features.returnOrder.data.dto.ReturnDepartmentDto

import returnorder.repository.ReturnMapper
import returnorder.repository.ReturnRepository

import io.reactivex.rxjava3.core.Single

import logging.Logger

import app.region.model.RegionDetailsItem

import kotlin.NoWhenBranchMatchedException

class ReturnDepartmentsInteractor(
    val dependencies: ReturnRepository,
) {
    val pendingSubject = PublishSubject.create<Any>()

    val selectedDepartment = PublishSubject.create<RegionDetailsItem>()
    /**
     * Searched by code in selectDepartment and loadReturnPoints; while empty, those lookups find
     * nothing.
     */
    var departments: List<RegionDetailsItem> = emptyList()

    fun loadDepartments(
        orderId: String,
        cityId: String,
        isApiReturn: Boolean
    ): Single<*> {
        // Only the API return path fetches departments and maps them through ReturnMapper, keeping
        // them (a failure gives none); otherwise the departments kept last are the result.
        if (isApiReturn) {
            val repository = dependencies
            val departmentsSource: Single<List<ReturnDepartmentDto>> = repository.api.getPickupTerminals(orderId, cityId)
            val mapped = departmentsSource.map(ReturnMapper(3))
            return mapped.onErrorReturn { emptyList<RegionDetailsItem>() }.doOnSuccess { departments = it as List<RegionDetailsItem> }
        }
        return Single.fromCallable { departments }
    }

    fun loadOrderInfo(orderId: String) =
        dependencies.api.getOrderInfo(orderId).map(ReturnMapper(4))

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
                val regionId = departments.find { it.code == selectedAddressId }?.regionId ?: selectedAddressId
                repository.api.getPickupDates(orderId, regionId, "")
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun selectDepartment(departmentCode: String) {
        // An unknown code leaves selectedDepartment without a new value and only logs.
        departments.find { it.code == departmentCode }?.let { selectedDepartment.onNext(it) }
            ?: Logger.instance.log("Return dept not found")
    }
}
