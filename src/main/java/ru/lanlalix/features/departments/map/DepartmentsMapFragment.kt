/*
 * Shows departments on a MapKit map and connects the map, its buttons and the bottom sheet to one
 * view model. onCreate initializes MapKit before any view exists. onViewCreated builds the
 * presenter, the placemark tap listener and the button handlers, then observes the view model's
 * state and one-shot events. onDestroyView ends the map-object subscription and empties the list,
 * and onDestroy drops the presenter. Each resume starts a background refresh of departments and
 * may check location: with location services on it asks for the current location, otherwise it
 * shows the settings dialog once.
 */
package ru.lanlalix.features.departments.map

import android.app.AlertDialog
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.dispatch.MapClickListener
import app.dispatch.MapPresenterProvider
import app.dispatch.MapStateHandler
import app.dispatch.ScopeRegistry
import app.map.marker.MapMarkerIcons
import app.map.objects.DepartmentTapListener
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map
import departmentsmap.DepartmentsMapViewModel
import extensions.acceptRedirectRequiredOnBackPressed
import extensions.disposeSafely
import fragments.findBottomSheetFragment
import mapview.DepartmentMapPresenter
import mapview.MapClusterHelper
import mapview.MapInteractionListener
import mapview.MapKitSetup
import mapview.MapOverlayHelper
import mapview.MapRouteHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.presentation.BaseLoadingFragment
import ru.lanlalix.databinding.FragmentDepartmentsMapBinding
import ru.lanlalix.features.departments.map.bottom.OpenedFrom
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The view model outlives each view, so its flags (locationDialogShown, skipResumeLocationCheck,
 * ignoreNextResume) persist when the view is made again on the way back.
 */
class DepartmentsMapFragment : BaseLoadingFragment<DepartmentsMapViewModel>() {

    companion object {
        /**
         * Lets onActivityResult tell the return from the location-settings screen apart from other
         * results.
         */
        private const val REQUEST_GEO_SETTINGS = 100
    }

    override val layoutId: Int = R.layout.fragment_departments_map
    override val viewModel: DepartmentsMapViewModel by viewModel()
    val binding by viewBinding(FragmentDepartmentsMapBinding::bind)

    /** The view model under the name that the map's state and click handlers use. */
    val scopeRegistry: ScopeRegistry get() = viewModel

    /** The placemarks' icons, made once. */
    val mapPointsProvider: MapMarkerIcons by lazy { MapPresenterProvider(this, 0).invoke() as MapMarkerIcons }

    /**
     * Hands a tap on a department's placemark to the view model. MapKit keeps tap listeners only
     * weakly, so the screen holds it.
     */
    val departmentTapListener by lazy { DepartmentTapListener(scopeRegistry::selectDepartment) }

    /**
     * Set in onViewCreated and cleared in onDestroy, so it is null before the first view is made.
     */
    var mapPresenter: DepartmentMapPresenter? = null

    /**
     * Lazy because requireContext fails before the fragment is attached; each helper is made on
     * first use in onViewCreated and then reused by later views of the same fragment.
     */
    private val routeHelper by lazy { MapRouteHelper(requireContext()) }
    private val overlayHelper by lazy { MapOverlayHelper(requireContext()) }
    private val clusterHelper by lazy { MapClusterHelper(requireContext()) }

    /**
     * Registered as the fragment is constructed, since the Activity Result API needs registration
     * before the fragment is created; the callback ignores which permissions were granted.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onActivityLauncherResult()
    }

    private val locationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireContext().getSystemService(LocationManager::class.java)
    }

    /**
     * Reads through binding, so it is usable only while the view exists.
     */
    val map: Map
        get() = binding.mapView.map

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        val mapKitSetup = MapKitSetup.instance
        // MapKit has to be initialized before the map view is inflated, which happens later in the
        // view's creation.
        MapKitFactory.initialize(context)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A location request follows only if the user actually turned location on in settings.
        if (requestCode == REQUEST_GEO_SETTINGS) {
            if (viewModel.isLocationEnabled(requireActivity())) {
                viewModel.requestCurrentLocation()
            }
        }
    }

    override fun onDestroy() {
        activityLauncher.unregister()
        mapPresenter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        val mapViewModel = viewModel
        // The view model outlives the view, so its map-object subscription is ended and the list
        // emptied here, before the next view builds its own.
        mapViewModel.mapObjectsSubscription.disposeSafely()
        mapViewModel.mapObjects.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Background refresh, subscribed with empty callbacks and kept until the view model is cleared
        val mapViewModel = viewModel
        val refreshUseCase = mapViewModel.refreshUseCase
        val repository = refreshUseCase.repository
        // The response is mapped to departments, and a null result becomes an empty list, so
        // storage.save never receives null.
        val loaded = repository.api.fetch()
            .map { response -> repository.toDepartments(response) }
            .map { departments -> departments.orEmpty() }
        val storage = refreshUseCase.storage
        val saved = loaded.doOnSuccess { departments -> storage.save(departments) }
        // Placed after doOnSuccess, so a failed fetch saves nothing and reaches the subscriber as
        // an empty list instead of an error.
        val withFallback = saved.onErrorReturn { emptyList() }
        // The fetch runs on the io scheduler, off the main thread.
        val request = withFallback.subscribeOn(mapViewModel.schedulers.io())
        val observer = request.subscribe()
        mapViewModel.disposables.add(observer)

        // True when the permission is granted or its outcome is not yet known; for example,
        // hasLocationPermission false with permissionResolved false still gives true, and only a
        // resolved denial skips the check.
        val hasPermission = viewModel.hasLocationPermission || !viewModel.permissionResolved
        // Either flag skips the check for just this one resume; both are reset below, so the next
        // resume checks again.
        if (hasPermission && !viewModel.skipResumeLocationCheck && !viewModel.ignoreNextResume) {
            if (viewModel.isLocationEnabled(requireActivity())) {
                viewModel.requestCurrentLocation()
            } else {
                // showLocationDialog sets this flag and nothing in this fragment clears it, so the
                // dialog appears at most once per view model.
                if (!viewModel.locationDialogShown) {
                    showLocationDialog()
                }
            }
        }
        viewModel.skipResumeLocationCheck = false
        viewModel.ignoreNextResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A back press pops the navigation back stack.
        acceptRedirectRequiredOnBackPressed {
            findNavController().popBackStack()
        }

        val b = binding
        // The presenter receives the activity's bottom navigation view and this binding, and it
        // reports camera moves to the view model.
        mapPresenter = DepartmentMapPresenter(
            MapInteractionListener(
                requireActivity().findViewById(R.id.bottomNavigationCompose),
                b,
                false,
                viewModel::onMapCameraPositionChanged,
            ),
            clusterHelper,
            routeHelper,
            overlayHelper,
        ).apply {
            // Bound to the view's lifecycle rather than the fragment's, because the view is made
            // again on each return.
            attach(b.mapView, viewLifecycleOwner)
        }
        map.mapObjects.addTapListener(departmentTapListener)

        binding.btnMinus.setOnClickListener {
            val position = map.cameraPosition
            // Zooms out by one level and keeps the target, azimuth and tilt, so zoom 12.0 becomes
            // 11.0; the plus button below does the same in the other direction.
            map.move(CameraPosition(position.target, position.zoom - 1, position.azimuth, position.tilt))
        }
        binding.btnPlus.setOnClickListener {
            val position = map.cameraPosition
            map.move(CameraPosition(position.target, position.zoom + 1, position.azimuth, position.tilt))
        }
        binding.btnLocation.setOnClickListener(MapClickListener(this, 2))
        binding.btnShowOnList.setOnClickListener(MapClickListener(this, 3))

        val fragment = findBottomSheetFragment()
        // When no bottom sheet is found, nothing is set.
        fragment?.setOpenedFrom(OpenedFrom.REGULAR)

        // Null states are dropped; any other state goes to MapStateHandler.
        viewModel.state.observe(viewLifecycleOwner) { departments ->
            departments?.let(MapStateHandler(this, 0))
        }

        // Each event is taken off once handled, so the view made again on the way back does not
        // get it again.
        viewModel.events.observe(viewLifecycleOwner,
        ) { event ->
            if (event != null) {
                viewModel.events.value = null
                MapStateHandler(this, 1).invoke(event)
            }
        }
    }

    /**
     * Asks for the current location only when location services are on, whatever the user answered
     * to the permissions.
     */
    private fun onActivityLauncherResult() {
        if (viewModel.isLocationEnabled(requireActivity())) {
            viewModel.requestCurrentLocation()
        }
    }

    fun showLocationDialog() {
        // Set before the dialog is shown, so a later resume does not show it again, even after the
        // user dismisses it with the negative button.
        viewModel.locationDialogShown = true
        AlertDialog.Builder(activity)
            .setTitle("Включите геолокацию")
            .setMessage("Для определения вашего местоположения необходимо включить геолокацию")
            .setPositiveButton("Открыть настройки") { _, _ ->
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    REQUEST_GEO_SETTINGS,
                )
            }
            .setNegativeButton("Не сейчас", null)
            .show()
    }
}
