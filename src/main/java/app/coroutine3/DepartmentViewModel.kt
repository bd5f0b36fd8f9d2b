package app.coroutine3

import androidx.lifecycle.viewModelScope
import app.actions.DepartureTask
import app.analytics.DepartmentsListViewModelState
import base.OrderDetailState
import app.client.ClientHolder
import app.departments.DepartmentPublisher
import app.location.LocationWrapper
import app.main.CacheHolder
import app.navigation.MapScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lanlalix.features.departments.list.DepartmentModel
import ru.lanlalix.features.departments.workinghours.WorkingHoursModel

class DepartmentViewModel(
    val repository: ClientHolder,
    val gateway: LocationWrapper,
    val departmentStore: DepartmentPublisher,
    val analytics: DepartmentsListViewModelState,
    cache: CacheHolder
) : OrderDetailState<DepartmentState>(
    DepartmentState(
        department = null,
        departmentId = null,
        phoneNumber = "",
        isHomeVisit = false,
        isLoading = false,
        isImageLoadingEnabled = false
    )
) {

    init {
        // Every new instance pushes false into cache.cache once, before any action is handled.
        cache.cache.onNext(false)
    }

    fun onAction(action: DepartmentAction) {
        when (action) {
            DepartmentActions.CallPhone -> {
                // The phone, map, share and working-hours actions do nothing until a department is
                // in state.
                val department = state.value.department ?: return
                viewModelScope.launch(Dispatchers.Main) {
                    effects.send(OpenDialer(phone = department.phone))
                }
            }

            DepartmentActions.PriceList -> {
                viewModelScope.launch(Dispatchers.Main) {
                    effects.send(DownloadPriceList)
                }
            }

            DepartmentActions.Map -> {
                val department = state.value.department ?: return
                viewModelScope.launch(Dispatchers.Main) {
                    // The route effect goes out first; ClearLoading for the map screen is sent
                    // only after publishDepartment returns.
                    effects.send(
                        DepartmentRoute(
                            mapCoordinates = department.latLon,
                            phoneNumber = department.phone
                        )
                    )

                    departmentStore.publishDepartment(
                        departmentModel = DepartmentModel(
                            department.id,
                            department.cityId,
                            department.latLon.latitude,
                            department.latLon.longitude,
                            department.phone,
                            department.fineService,
                            0.0,
                            department.isAvailable,
                            department.image,
                            ""
                        ), isSelected = true
                    )
                    effects.send(ClearLoading(MapScreen))
                }
            }

            DepartmentActions.ShareAddress -> {
                val department = state.value.department ?: return
                viewModelScope.launch(Dispatchers.Main) {
                    analytics.settings.logEvent("Address_sent")
                    // Yandex Maps takes the point as longitude,latitude.
                    val link = "https://yandex.ru/maps/?pt=${department.latLon.longitude},${department.latLon.latitude}"
                    // The shared text is the department's toString output, then the map link on
                    // its own line.
                    effects.send(DepartmentInfo(text = "${department.toString()}\n$link"))
                }
            }

            is DepartureAction -> {
                viewModelScope.launch(Dispatchers.Main) {
                    // Each departure action builds a new DepartureTask from the same repository
                    // and analytics.
                    DepartureTask(repository, analytics).run(action.arg1, action.arg2)
                }
            }

            DepartmentActions.WorkingHours -> {
                val department = state.value.department ?: return
                // The hours are copied from the state at the moment the action arrives, not when
                // the effect is sent.
                val workingHours = department.workingHours.map {
                    WorkingHoursModel(
                        it.daysText,
                        it.deliveryHoursText,
                        it.holidayText
                    )
                }
                viewModelScope.launch(Dispatchers.Main) {
                    effects.send(ShowWorkingHours(workingHours = workingHours))
                }
            }

            is OpenUrl -> {
                // A broken photo link is only logged; no effect is sent.
                val url: String = action.url
                analytics.settings.logEvent(
                    "foto_broken_link",
                    mapOf("url" to url)
                )
            }

            DepartmentActions.LoadImage -> {
                viewModelScope.launch(Dispatchers.Main) {
                    reduce { copy(isImageLoadingEnabled = true) }
                }
                // loadImage starts right away and does not wait for the flag update launched
                // above.
                loadImage()
            }
        }
    }

    fun loadImage() {
        // Without a departmentId there is nothing to load.
        val path = state.value.departmentId ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val image = repository.getDepartmentImage(path)
            // The department is read again after the fetch; if it was cleared meanwhile, the image
            // is dropped.
            val department = state.value.department?.copy(image = image) ?: return@launch
            // State is reduced on Main, not on the IO thread that fetched the image.
            withContext(Dispatchers.Main) {
                reduce {
                    copy(
                        department = department
                    )
                }
            }
        }
    }
}
