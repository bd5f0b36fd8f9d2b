package ru.lanlalix.features.profile.address.presentation.add.map

import app.map.address.AddressEditViewModel
import app.map.address.CameraMoveListener
import app.map.address.ControlsClickListener
import app.map.address.MapAddressObserver
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yandex.mapkit.MapKitFactory
import mapview.MapKitSetup
import mapview.MapViewController
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.presentation.BaseLoadingFragment
import ru.lanlalix.databinding.FragmentMapAddAddressBinding
import ru.lanlalix.databinding.LayoutMapControlsBinding
import ru.lanlalix.databinding.ViewMapRoundedBackButtonBinding
import ru.lanlalix.recipient.R

class MapAddAddressFragment : BaseLoadingFragment<AddressEditViewModel>() {

    override val layoutId = R.layout.fragment_map_add_address
    override val viewModel: AddressEditViewModel by viewModel()

    val binding by viewBinding(FragmentMapAddAddressBinding::bind)
    /**
     * These bind against requireView() on first access, so they must not be read before the view
     * exists.
     */
    private val backButtonBindingDelegate get() = lazy { ViewMapRoundedBackButtonBinding.bind(requireView()) }
    val controlsBindingDelegate get() = lazy { LayoutMapControlsBinding.bind(requireView()) }

    /** The map of the view, which the controls zoom and the user's location moves. */
    val mapDelegate get() = lazyOf(binding.mapView.map)

    /**
     * registerForActivityResult has to run before the fragment is created, hence the property
     * initializer. Whatever the answer, the location is looked up again, as the location button
     * does.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            ControlsClickListener(this, 2).onClick(null)
        }
    private val mapListener = CameraMoveListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapKit is initialized in onCreate, before onViewCreated attaches the map view; its key
        // is set first, once.
        MapKitSetup.instance
        MapKitFactory.initialize(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val mapViewController = MapViewController(
                cameraMoveListener = mapListener
            )
            with(mapViewController) {
                // Attaching with viewLifecycleOwner ties the map to the view's lifecycle, not the
                // fragment's.
                attach(mapView, viewLifecycleOwner)
            }

            // One ControlsClickListener per control, its kind naming the action.
            btnSave.setOnClickListener(ControlsClickListener(this@MapAddAddressFragment, 0))

            with(backButtonBindingDelegate.value) {
                backButton.setOnClickListener(ControlsClickListener(this@MapAddAddressFragment, 1))
            }

            with(controlsBindingDelegate.value) {
                locationButton.setOnClickListener(ControlsClickListener(this@MapAddAddressFragment, 2))

                minusButton.setOnClickListener(ControlsClickListener(this@MapAddAddressFragment, 3))

                plusButton.setOnClickListener(ControlsClickListener(this@MapAddAddressFragment, 4))
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner, MapAddressObserver(this, 1)::invoke)

        viewModel.locationEvents.observe(viewLifecycleOwner, MapAddressObserver(this, 0)::invoke)
    }
}
