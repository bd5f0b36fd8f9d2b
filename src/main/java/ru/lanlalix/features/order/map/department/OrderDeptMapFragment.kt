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
import departments3.DepartmentsViewModel
import fragmentutils.findDepartmentBottomFragment
import location.LocationUtils
import mapkit.DepartmentsMapPresenter
import mapkit.ObjectProvider
import mapkit.PlacemarkProvider
import mapkit.TileProvider
import navigation.navController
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

    override val viewModel: DepartmentsViewModel by viewModel { parametersOf(args) }
    override val layoutId = R.layout.fragment_order_map

    private val binding: FragmentOrderMapBinding by viewBinding(FragmentOrderMapBinding::bind)
    private val backButtonBinding by viewBinding(ViewMapRoundedBackButtonBinding::bind)
    private val mapControlsBinding by viewBinding(LayoutMapControlsBinding::bind)

    private val preferences: SharedPreferences by inject()

    /**
     * These are lazy because requireContext is not available while properties initialize. The
     * first view creates the providers, and later views reuse the same ones.
     */
    private val lazyTileProvider: Lazy<TileProvider> =
        lazy { get<TileProvider>(parameters = { parametersOf(requireContext()) }) }

    private val lazyObjectProvider: Lazy<ObjectProvider> =
        lazy { get<ObjectProvider>(parameters = { parametersOf(requireContext()) }) }

    private val lazyPlacemarkProvider: Lazy<PlacemarkProvider> =
        lazy { get<PlacemarkProvider>(parameters = { parametersOf(requireContext()) }) }

    private val args: OrderDeptMapFragmentArgs by navArgs()

    /**
     * Result launchers must be registered before the fragment reaches CREATED, hence a property
     * initializer. The outcome goes to the view model.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            viewModel.onReceivePermission(it)
        }

    private var departmentsMapPresenter: DepartmentsMapPresenter? = null

    fun getMap(): Map = binding.departmentMapKit.map

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapKit has to be initialized before the map view in the layout is created, and that
        // happens after onCreate.
        MapKitFactory.initialize(requireContext())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                // On return, the location search runs only if location services are now switched
                // on.
                if (LocationUtils.isLocationEnabled(requireActivity())) {
                    viewModel.searchLocation()
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops the launcher's callback so it no longer refers to this fragment.
        permissionLauncher.unregister()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new presenter is made for every view and bound to that view's lifecycle.
        departmentsMapPresenter = DepartmentsMapPresenter(
            placemarkProvider = lazyPlacemarkProvider.value,
            tileProvider = lazyTileProvider.value,
            objectProvider = lazyObjectProvider.value,
        ).also { it.bind(binding.departmentMapKit, viewLifecycleOwner) }

        backButtonBinding.buttonBack.setOnClickListener { navController.popBackStack() }

        mapControlsBinding.apply {
            // нажатие на кнопку "отцентровать карту"
            buttonLocation.setOnClickListener { viewModel.focusOnNearest() }
            // нажатие на кнопку "+"
            buttonIncrement.setOnClickListener { departmentsMapPresenter?.increment() }
            // нажатие на кнопку "-"
            buttonDecrement.setOnClickListener { departmentsMapPresenter?.decrement() }
        }

        // Does nothing when no bottom fragment is found.
        findDepartmentBottomFragment()?.setOpenedFrom(OpenedFrom.ORDER_MAP)

        viewModel.minimizeBottomFragment.observe(viewLifecycleOwner) {
            findDepartmentBottomFragment()?.collapse()
        }

        // Each permission request from the view model is passed to the launcher registered above.
        viewModel.permissionIntent2.observe(viewLifecycleOwner) { permissionLauncher.launch(it) }
    }
}
