package departments2

import ru.lanlalix.domain.entity.departments.LatLon

/**
 * A pickup point's detail, as DepartmentDetailMapper builds it from the server's answer: the
 * fields of the list entry plus the address description, today's working hours, the hours of
 * each day, the parcel limits (the services offered there), the photos' URLs and its phone. As
 * text (what sharing the department sends) it is its name and full address.
 */
data class DepartmentDetail(
    val code: String,
    val location: LatLon,
    val addressFull: String,
    val addressShort: String,
    val isOpen: Boolean,
    val name: String,
    val addressDescription: String,
    val todayWorkingHours: String,
    val workingHour: List<WorkingHours>,
    val limits: List<String>,
    val departmentPhotosUrl: List<String>,
    val phone: String,
) {
    override fun toString(): String = "$name\n$addressFull"
}
