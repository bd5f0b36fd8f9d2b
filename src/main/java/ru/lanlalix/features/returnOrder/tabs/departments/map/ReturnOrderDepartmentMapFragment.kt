/*
 * Shows a return order's departments on a Yandex map and passes the user's actions to
 * DepartmentsMapViewModel. MapKit is initialized in onCreate, before the layout holding the map
 * view is inflated. onViewCreated then builds a DepartmentMapPresenter from the camera listener
 * and the three delegates, and attaches it to the map view under the view's lifecycle. Buttons and
 * back presses call the view model. Its openDepartmentList drives navigation, and its
 * departmentData goes to the kept presenter.
 */
package ru.lanlalix.features.returnOrder.tabs.departments.map

import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.presentation.BaseLoadingFragment

import fragments.findBottomSheetFragment as findDepartmentBottomFragment

import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Map

import mapview.DepartmentMapPresenter
import android.location.LocationManager as LocationProvider
import mapview.MapInteractionListener as MapCameraConfig
import mapview.MapKitSetup
import departmentmap.MapObjectsDelegate
import departmentmap.MapTapDelegate
import mapview.MapOverlayHelper as MapUserLocationDelegate

import extensions.acceptRedirectRequiredOnBackPressed as handleBackPressed
import extensions.showView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import app.returnorder.map.ActionReturnOrderDepartmentMapFragmentToDepartmentsListDialogFragment
import app.returnorder.map.DepartmentsMapViewModel
import app.returnorder.map.ReturnOrderDepartmentMapFragmentArgs

import ru.lanlalix.databinding.FragmentDepartmentsMapBinding
import ru.lanlalix.features.departments.map.bottom.OpenedFrom
import ru.lanlalix.recipient.R

import by.kirich1409.viewbindingdelegate.viewBinding

class ReturnOrderDepartmentMapFragment : BaseLoadingFragment<DepartmentsMapViewModel>() {
    override val layoutId = R.layout.fragment_departments_map
    /**
     * The navigation arguments go to the view model's factory. Both delegates are lazy, so
     * argsViewModel is read only when viewModel is first used, even though it is declared below.
     */
    override val viewModel: DepartmentsMapViewModel by viewModel { parametersOf(argsViewModel) }
    private val argsViewModel: ReturnOrderDepartmentMapFragmentArgs by navArgs()

    val binding: FragmentDepartmentsMapBinding by viewBinding(FragmentDepartmentsMapBinding::bind)

    /**
     * Registering as a property initializer happens during construction, before the fragment
     * starts, as registration requires. The permission map that comes back is handed to the view
     * model unchanged.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        viewModel.handleActivityResult(result)
    }

    private val locationProvider: LocationProvider by inject()
    /**
     * These are lazy, so requireContext runs only after the fragment is attached. All three are
     * first built in onViewCreated, when the presenter is made.
     */
    private val tapDelegate by lazy { MapTapDelegate(viewModel) }
    private val userLocationDelegate by lazy { MapUserLocationDelegate(requireContext()) }
    private val objectsDelegate by lazy { MapObjectsDelegate(requireContext(), viewModel) }

    private var presenter: DepartmentMapPresenter? = null

    override fun getProgressView(): View = binding.vContent
    override fun getContainerView(): View = binding.vProgressBarContainer

    /**
     * Read through binding on every call, so it is usable only while the view exists.
     */
    val map: Map get() = binding.mapView.map

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // referencing the setup object runs its initializer before MapKit starts
        MapKitSetup.instance
        MapKitFactory.initialize(context)
    }

    override fun onDestroy() {
        // Releases the presenter kept for the departmentData observer, then unregisters the
        // permission launcher before the superclass call.
        presenter = null
        resultLauncher.unregister()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses reach the same onBackClick as the toolbar's left icon.
        handleBackPressed { viewModel.onBackClick() }

        val binding = binding
        // The camera listener gets the activity's bottomNavigation view, this binding, a true flag
        // and a callback that reports each camera change to the view model.
        val presenter = DepartmentMapPresenter(
            MapCameraConfig(
                requireActivity().findViewById(R.id.bottomNavigation),
                binding,
                true,
                viewModel::onMapCameraPositionChanged
            ),
            objectsDelegate,
            tapDelegate,
            userLocationDelegate
        )
        presenter.attach(binding.mapView, viewLifecycleOwner)
        this.presenter = presenter

        binding.btnMinus.setOnClickListener {
            // Keeps target, azimuth and tilt and lowers zoom by one, for example from 12.0 to
            // 11.0. No bound is applied here.
            val position = map.cameraPosition
            map.move(CameraPosition(position.target, position.zoom - 1f, position.azimuth, position.tilt))
        }

        binding.btnPlus.setOnClickListener {
            val position = map.cameraPosition
            map.move(CameraPosition(position.target, position.zoom + 1f, position.azimuth, position.tilt))
        }

        binding.btnLocation.setOnClickListener { viewModel.onMyLocationClick() }

        binding.toolbar.run {
            showView()
            setOnLeftIconClickListener { viewModel.onBackClick() }
        }

        binding.btnShowOnList.setOnClickListener { viewModel.onShowListClick() }

        // If no bottom sheet fragment is found, nothing happens. Otherwise it is told it was
        // opened from a return order.
        findDepartmentBottomFragment()?.setOpenedFrom(OpenedFrom.RETURN_ORDER)

        // true opens the terminals' list over the map (a pick there leaves both), false leaves the
        // map for the form; taken off once handled, so a view made again does not act again.
        viewModel.openDepartmentList.observe(viewLifecycleOwner) { toList ->
            if (toList != null) {
                viewModel.openDepartmentList.value = null
                if (toList) {
                    findNavController().navigate(ActionReturnOrderDepartmentMapFragmentToDepartmentsListDialogFragment(viewModel.orderId, viewModel.cityId))
                } else {
                    findNavController().navigateUp()
                }
            }
        }
        // Each new department list goes to the presenter stored in onViewCreated. The ?. call does
        // nothing while the field is null.
        viewModel.departmentData.observe(viewLifecycleOwner) { departments -> this.presenter?.setDepartments(departments) }
    }
}
