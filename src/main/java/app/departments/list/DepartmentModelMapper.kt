package app.departments.list

import departments2.Department
import ru.lanlalix.features.departments.list.DepartmentModel

class DepartmentModelMapper {

    /**
     * The seventh field is always 0.0 here, whatever the entity holds.
     */
    fun toModel(entity: Department, searchQuery: String): DepartmentModel =
        DepartmentModel(
            entity.id,
            entity.name,
            entity.latLon.lat,
            entity.latLon.lon,
            entity.type,
            entity.shippingStatus,
            0.0,
            entity.paymentTypes,
            entity.isWork,
            searchQuery
        )

    /**
     * Entities that did not come from a search get an empty query.
     */
    fun toModel(department: Department): DepartmentModel =
        toModel(entity = department, searchQuery = "")

}
