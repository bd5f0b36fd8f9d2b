package app.coroutine3

import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.features.departments.workinghours.WorkingHoursModel

/** Open the dialler with the department's [phone]. */
class OpenDialer(val phone: String) : ActionEffect()

/** Download the department's price list. */
object DownloadPriceList : ActionEffect()

/** Show the route to the department at [mapCoordinates] in a maps app; [phoneNumber] is its phone. */
class DepartmentRoute(val mapCoordinates: LatLon, val phoneNumber: String) : ActionEffect()

/** Go back to [screen], where the department just published is shown. */
class ClearLoading(val screen: Any) : ActionEffect()

/** Open the working hours screen with the hours of each day. */
class ShowWorkingHours(val workingHours: List<WorkingHoursModel>) : ActionEffect()
