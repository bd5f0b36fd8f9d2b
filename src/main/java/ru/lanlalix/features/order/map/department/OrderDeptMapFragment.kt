/*
 * Shows the order's pickup points on a map, and the home address for an order brought to the door,
 * driven by a DepartmentsViewModel built from the navigation arguments. MapKit is set up in
 * onCreate, before the view exists. Each new view builds a DepartmentsMapPresenter from three
 * providers and binds it to the map and the view lifecycle; the zoom buttons go through it. The
 * location button asks the view model for the location, and a permission request from the view
 * model goes through permissionLauncher, whose answer goes back to it. State redraws the
 * placemarks, and a LocationFound event moves the camera to the user.
 */
package ru.lanlalix.features.order.map.department

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import app.presentation.BaseLoadingFragment
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import app.geolocation.LocationFound
import app.map.MapHelper
import app.map.marker.MapMarkerIcons
import app.map.objects.DepartmentTapListener
import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider
import departments3.DepartmentsViewModel
import departments3.DepartmentsViewState
import fragments.findBottomSheetFragment as findDepartmentBottomFragment
import app.geolocation.DepartmentMapPresenter as LocationUtils
import mapkit.DepartmentsMapPresenter
import mapview.MapOverlayHelper as ObjectProvider
import mapview.MapClusterHelper as PlacemarkProvider
import mapview.MapRouteHelper as TileProvider
import androidx.navigation.fragment.findNavController
import features.order.map.OrderDeptMapFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.lanlalix.databinding.FragmentOrderMapBinding
import ru.lanlalix.databinding.LayoutMapControlsBinding
import ru.lanlalix.databinding.ViewMapRoundedBackButtonBinding
import ru.lanlalix.features.departments.map.bottom.OpenedFrom
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.viewBinding

class OrderDeptMapFragment : BaseLoadingFragment<DepartmentsViewModel>() {

    /**
     * args are read when viewModel is first accessed, which is after the arguments are available.
     */
    override val viewModel: DepartmentsViewModel by viewModel { parametersOf(args) }
    override val layoutId = R.layout.fragment_order_map

    private val binding: FragmentOrderMapBinding by viewBinding(FragmentOrderMapBinding::bind)
    private val backButtonBinding by viewBinding(ViewMapRoundedBackButtonBinding::bind)
    private val mapControlsBinding by viewBinding(LayoutMapControlsBinding::bind)

    private val preferences: SharedPreferences by inject()

    /**
     * Each provider is built once per fragment, not per view, so a view made again reuses the same
     * instance. requireContext means the fragment must be attached when it is first read.
     */
    private val lazyTileProvider: Lazy<TileProvider> =
        lazy { get<TileProvider>(parameters = { parametersOf(requireContext()) }) }

    private val lazyObjectProvider: Lazy<ObjectProvider> =
        lazy { get<ObjectProvider>(parameters = { parametersOf(requireContext()) }) }

    private val lazyPlacemarkProvider: Lazy<PlacemarkProvider> =
        lazy { get<PlacemarkProvider>(parameters = { parametersOf(requireContext()) }) }

    private val args: OrderDeptMapFragmentArgs by navArgs()

    /**
     * Registered as a property, so it happens while the fragment is being constructed, which
     * registerForActivityResult requires. Any single grant counts: fine location denied with
     * coarse location granted gives true.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            viewModel.onPermissionResult(it.values.any { granted -> granted })
        }

    /**
     * Replaced with each new view. The click handlers use ?. because they only hold the field.
     */
    private var departmentsMapPresenter: DepartmentsMapPresenter? = null

    /**
     * Hands a tap on the pickup point's placemark to the view model. MapKit keeps tap listeners
     * only weakly, so the screen holds it.
     */
    private val departmentTapListener by lazy { DepartmentTapListener(viewModel::selectDepartment) }

    fun getMap(): Map = binding.mapView.map

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so MapKit is ready when the layout creates the MapView.
        MapKitFactory.initialize(requireContext())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 100 is handled; any other result is ignored here.
            100 -> {
                if (LocationUtils.isLocationEnabled2(requireActivity())) {
                    viewModel.requestLocation()
                }
            }
        }
    }

    override fun onDestroy() {
        // Frees the launcher's registration together with the fragment.
        permissionLauncher.unregister()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is made again for each view but gets the same provider instances.
        departmentsMapPresenter = DepartmentsMapPresenter(
            placemarkProvider = lazyPlacemarkProvider.value,
            tileProvider = lazyTileProvider.value,
            objectProvider = lazyObjectProvider.value,
        ).also { it.bind(binding.mapView, viewLifecycleOwner) }

        backButtonBinding.backButton.setOnClickListener { findNavController().popBackStack() }

        mapControlsBinding.apply {
            // нажатие на кнопку "отцентровать карту"
            locationButton.setOnClickListener { viewModel.requestLocation() }
            // нажатие на кнопку "+"
            plusButton.setOnClickListener { departmentsMapPresenter?.increment() }
            // нажатие на кнопку "-"
            minusButton.setOnClickListener { departmentsMapPresenter?.decrement() }
        }

        // Tells the bottom sheet, if one is present, that it was opened from the order map.
        findDepartmentBottomFragment()?.setOpenedFrom(OpenedFrom.ORDER_MAP)

        // The value is ignored; each emission collapses the sheet.
        viewModel.minimizeBottomFragment.observe(viewLifecycleOwner) {
            findDepartmentBottomFragment()?.collapse()
        }

        viewModel.permissionIntent2.observe(viewLifecycleOwner) { permissionLauncher.launch(it) }

        // The view model's state on the map, as the departments map draws its own: a placemark for
        // the order's pickup point (a tap on it selects it, which opens its sheet), the order's
        // home address for an order brought to the door, and the camera on either.
        val icons = get<MapMarkerIcons>()
        // The listener is a field, so it lives as long as the screen while the map holds it only
        // weakly.
        getMap().mapObjects.addTapListener(departmentTapListener)
        // Placemarks added by the latest state, kept so that the next state can remove them first.
        val placemarks = mutableListOf<MapObject>()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val viewState = state as DepartmentsViewState
            // For example, a state with 3 departments and a home address leaves 4 placemarks, and
            // all 4 are removed here on the next state.
            placemarks.forEach { getMap().mapObjects.remove(it) }
            placemarks.clear()
            for (department in viewState.departments) {
                // The department is attached to its placemark as userData.
                placemarks += MapHelper.addPlacemark(getMap(), Point(department.lat, department.lon), icons.pinIcon.value as ImageProvider)
                    .apply { userData = department }
            }
            viewState.homeAddress?.let {
                placemarks += MapHelper.addPlacemark(getMap(), it, icons.destinationIcon.value as ImageProvider)
                // A camera move to the department below runs after this one, so it wins when both
                // are set.
                MapHelper.moveTo(getMap(), it.latitude, it.longitude, 12f)
            }
            viewState.departmentInfo?.let { MapHelper.moveTo(getMap(), it.lat, it.lon, 12f) }
        }
        // The user's location found moves the map there and marks it. It is taken off once
        // handled, so the view made again on the way back does not get it again.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is LocationFound) {
                // Clearing the value calls this observer again with null, which the is check
                // skips.
                viewModel.events.value = null
                MapHelper.moveTo(getMap(), event.lat, event.lon, 12f)
                // The user's location is marked after the camera has moved there.
                MapHelper.showUserLocation(getMap(), icons)
            }
        }
    }
}
