/*
 * Hosts the departments map. onCreate initializes MapKit. onViewCreated builds a MapController
 * from the map host view and the lazily created cluster, marker and camera components, wires the
 * zoom and location buttons, and observes the view model's state and events through
 * DepartmentsMapCallback. Camera moves reach the view model through a CameraPositionListener bound
 * to it with kind 0. onDestroy drops the controller and unregisters the permission launcher.
 */
package app.state.update

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.support.SupportHelper
import app.presentation.BaseLoadingFragment
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.Map
import departments.DepartmentFinder
import maps.CameraController
import maps.ClusterController
import maps.MapController
import maps.MapHostView
import maps.MarkerRenderer
import permissions.PermissionsResultCallback
import ru.lanlalix.databinding.FragmentDepartmentsMapBinding
import ru.lanlalix.features.departments.map.bottom.OpenedFrom
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.viewBinding
import viewmodels.ViewModelLazyInitializer

class DepartmentsMapFragment2 : BaseLoadingFragment<DepartmentsMapViewModel>() {
    override val layoutId: Int = R.layout.fragment_departments_map

    /**
     * The lazy has no synchronization and is created on the first getViewModel call;
     * FragmentProvider kind 1 supplies this fragment to the initializer.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelLazyInitializer(10, this, FragmentProvider(this, 1))
    )
    override val errorView: View
        get() = binding.errorView

    /**
     * A retry only resets the filter chips.
     */
    override fun onRetry(id: Int) {
        binding.filtersLayout.filtersView.chips.reset()
    }

    override fun getContentView(): View {
        return binding.vContent
    }

    /**
     * It is registered during construction, before the fragment is created, as the activity result
     * API requires. DepartmentsMapCallback launches it for the location permission.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionsResultCallback(this, 17)
    )

    val binding: FragmentDepartmentsMapBinding by viewBinding(FragmentBindingFactory())
    /**
     * Resolves MapMarkerIcons from Koin on the first value read; both callbacks cast the value
     * back to MapMarkerIcons.
     */
    val mapState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FragmentProvider(this, 0))
    /**
     * Set in onViewCreated and cleared in onDestroy.
     */
    var mapController: MapController? = null
    private val orderId: String by SupportHelper(20)
    /**
     * Each map component comes from MapComponentFactory with its own kind and is built once, on
     * first use in onViewCreated.
     */
    private val markerRendererLazy = lazy(MapComponentFactory(this, 0))
    private val cameraControllerLazy = lazy(MapComponentFactory(this, 1))
    private val clusterControllerLazy = lazy(MapComponentFactory(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapKit must be initialized here, before the view and its map view are created.
        MapKitFactory.initialize(requireContext())
    }

    override fun onDestroy() {
        mapController = null
        resultLauncher.unregister()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view model with kind 0, so camera changes run the departments branch of
        // CameraPositionListener; the name and signature only describe the reference.
        val listener = CameraPositionListener(
            3,
            getViewModel(),
            DepartmentsMapViewModel::class.java,
            "onMapCameraPositionChanged",
            "onMapCameraPositionChanged(ZZLcom/yandex/mapkit/map/VisibleRegion;)V",
            0,
            0
        )
        with(binding) {
            // The bottom navigation is looked up in the host activity and is null if that activity
            // has no such view.
            val bottom = requireActivity().findViewById<View>(R.id.bottomNavigationCompose)
            val hostView = MapHostView(bottom, binding, true, listener)
            val controller = MapController(
                hostView,
                clusterControllerLazy.value as ClusterController,
                markerRendererLazy.value as MarkerRenderer,
                cameraControllerLazy.value as CameraController,
            )
            controller.attach(mapView, viewLifecycleOwner)
            mapController = controller

            btnZoomOut.setOnClickListener(MapButtonClickListener(this@DepartmentsMapFragment2, 0))
            btnZoomIn.setOnClickListener(MapButtonClickListener(this@DepartmentsMapFragment2, 1))
            btnLocation.setOnClickListener(MapButtonClickListener(this@DepartmentsMapFragment2, 2))
        }
        // When DepartmentFinder finds nothing, the opened-from value is simply not set.
        DepartmentFinder.find(this)?.setOpenedFrom(OpenedFrom.EDIT_ORDER)
        // Both observers use viewLifecycleOwner, which ties them to the view rather than to the
        // fragment.
        getViewModel().state.observe(viewLifecycleOwner, DepartmentsMapCallback(this, 0))
        getViewModel().events.observe(viewLifecycleOwner, DepartmentsMapCallback(this, 1))
    }

    fun getMap2(): Map {
        return binding.mapView.map
    }

    override fun getViewModel(): DepartmentsMapViewModel {
        return viewModelLazy.value as DepartmentsMapViewModel
    }

    override fun getContainerView(): View {
        return binding.vProgressBarContainer
    }

    companion object
}
