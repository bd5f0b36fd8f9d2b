/*
 * Keeps the department screen's state and turns its actions into effects. Each state change goes
 * through reduce with a copy of DepartmentState, and each effect is sent on effects from a
 * coroutine in viewModelScope. loadDepartment has to run first, because most actions read
 * currentDepartment and do nothing while it is null. loadImage refetches on IO and switches back
 * to Main to update the state.
 */
package app.coroutine3

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHub
import base.OrderDetailState
import app.client.ClientHolder
import app.departments.DepartmentPublisher
import app.main.CacheHolder
import app.navigation.MapScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import ru.lanlalix.features.departments.list.DepartmentModel
import ru.lanlalix.features.departments.workinghours.WorkingHoursModel

/**
 * The department detail screen's view model: [loadDepartment] loads the department into the
 * state, and each [DepartmentAction] of the screen becomes an effect for it to carry out (dial
 * the phone, show the route, share the address, open the working hours).
 */
class DepartmentViewModel(
    val repository: ClientHolder,
    val departmentStore: DepartmentPublisher,
    val analytics: AnalyticsHub,
    cache: CacheHolder
) : OrderDetailState<DepartmentState>(
    DepartmentState(
        currentDepartment = null,
        departmentId = null,
        departmentTitle = "",
        isLoading = false,
        isError = false,
        showRefreshing = false
    )
) {

    init {
        // Emits false on cache.cache once, when each view model instance is constructed.
        cache.cache.onNext(false)
    }

    /**
     * Loads the department [departmentId] (GET v1/departments/{id}), titled [title] until it has
     * loaded; the screen calls it as it opens, and again for the same department does nothing. A
     * failed load ends with isError and no department.
     */
    fun loadDepartment(departmentId: String, title: String) {
        // departmentId is stored before the fetch, so a second call with the same id returns here
        // even while loading or after a failed load.
        if (state.value.departmentId == departmentId) return
        // The loading flag is set and the old error is cleared before the fetch starts, so the
        // screen shows loading right away.
        reduce { copy(departmentId = departmentId, departmentTitle = title, isLoading = true, isError = false) }
        viewModelScope.launch(Dispatchers.Main) {
            // Any exception becomes null, and the reduce below turns null into isError = true.
            val department = try {
                repository.client.fetchDepartment(departmentId)
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
            reduce { copy(currentDepartment = department, isLoading = false, isError = department == null) }
        }
    }

    fun onAction(action: DepartmentAction) {
        when (action) {
            DepartmentActions.CallPhone -> {
                // Without a loaded department this returns at once and sends no effect. The Map,
                // ShareAddress and WorkingHours actions follow the same rule.
                val department = state.value.currentDepartment ?: return
                viewModelScope.launch(Dispatchers.Main) {
                    effects.send(OpenDialer(phone = department.phone))
                }
            }

            DepartmentActions.PriceList -> {
                // PriceList is the only effect here that needs no loaded department.
                viewModelScope.launch(Dispatchers.Main) {
                    effects.send(DownloadPriceList)
                }
            }

            DepartmentActions.Map -> {
                val department = state.value.currentDepartment ?: return
                viewModelScope.launch(Dispatchers.Main) {
                    // Inside this coroutine the route effect is sent first, then the department is
                    // published, and ClearLoading(MapScreen) is sent last.
                    effects.send(
                        DepartmentRoute(
                            mapCoordinates = department.location,
                            phoneNumber = department.phone
                        )
                    )

                    // The model is built positionally from the loaded department's fields plus two
                    // literal values, and true is passed as the second argument to
                    // publishDepartment.
                    departmentStore.publishDepartment(
                        DepartmentModel(
                            department.code,
                            department.name,
                            department.location.lat,
                            department.location.lon,
                            department.addressFull,
                            department.addressShort,
                            0.0,
                            department.isOpen,
                            department.todayWorkingHours,
                            ""
                        ), true
                    )
                    effects.send(ClearLoading(MapScreen))
                }
            }

            DepartmentActions.ShareAddress -> {
                val department = state.value.currentDepartment ?: return
                viewModelScope.launch(Dispatchers.Main) {
                    // The event is logged before the share text is built and sent.
                    analytics.logEvent("Address_sent")
                    // Yandex Maps takes the point as longitude,latitude.
                    val link = "https://yandex.ru/maps/?pt=${department.location.lon},${department.location.lat}"
                    // The shared text is the department's toString output, a newline and then the
                    // map link.
                    effects.send(DepartmentInfo(departmentInfo = "${department.toString()}\n$link"))
                }
            }

            DepartmentActions.WorkingHours -> {
                val department = state.value.currentDepartment ?: return
                // The working hours are mapped synchronously from the current state, so the effect
                // carries the list as it was when the action arrived.
                val workingHours = department.workingHour.map {
                    WorkingHoursModel(
                        it.day,
                        it.isNow,
                        it.worktime
                    )
                }
                viewModelScope.launch(Dispatchers.Main) {
                    effects.send(ShowWorkingHours(workingHours = workingHours))
                }
            }

            is OpenUrl -> {
                // OpenUrl only logs the URL as an analytics event; it sends no effect and changes
                // no state.
                val url: String = action.url
                analytics.logEvent(
                    "foto_broken_link",
                    mapOf("url" to url)
                )
            }

            DepartmentActions.LoadImage -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // This flag update is queued on Main, while loadImage below is called at once
                    // without waiting for it.
                    reduce { copy(showRefreshing = true) }
                }
                loadImage()
            }
        }
    }

    fun loadImage() {
        // With no departmentId the refresh indicator is cleared and nothing is fetched.
        val path = state.value.departmentId ?: run {
            viewModelScope.launch(Dispatchers.Main) {
                reduce { copy(showRefreshing = false) }
            }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val department = try {
                // The whole department is fetched again, but only its departmentPhotosUrl is kept
                // and copied onto the department already in the state.
                val image = repository.client.fetchDepartment(path).departmentPhotosUrl
                // If no department is loaded yet, this yields null, so only the refresh flag
                // changes below.
                state.value.currentDepartment?.copy(departmentPhotosUrl = image)
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
            // Back on Main, a failed fetch or a null result keeps the existing department, and
            // showRefreshing is cleared in every case.
            withContext(Dispatchers.Main) {
                reduce {
                    copy(
                        currentDepartment = department ?: currentDepartment,
                        showRefreshing = false
                    )
                }
            }
        }
    }
}
