package app.coroutine3

/**
 * What the department detail screen asks of its view model ([DepartmentViewModel.onAction]): one
 * of [DepartmentActions], or [OpenUrl] for a photo link.
 */
interface DepartmentAction

/**
 * The detail screen's buttons: call the department, its price list, the route to it, share its
 * address, its working hours, and reloading its photos.
 */
enum class DepartmentActions : DepartmentAction {
    CallPhone,
    PriceList,
    Map,
    ShareAddress,
    WorkingHours,
    LoadImage,
}
