package ru.lanlalix.features.profile.address.presentation.add.map

import app.map.address.AddressEditViewModel
import app.map.address.CameraMoveListener
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import by.kirich1409.viewbindingdelegate.viewBinding
import com.yandex.mapkit.MapKitFactory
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
    private val backButtonBindingDelegate = lazy { ViewMapRoundedBackButtonBinding.bind(requireView()) }
    private val controlsBindingDelegate = lazy { LayoutMapControlsBinding.bind(requireView()) }

    /**
     * registerForActivityResult has to run before the fragment is created, hence the property
     * initializer. The result itself is ignored, and only ActivityStarted is reported.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            actionsConsumer(
                AddressEditingAction.ActivityStarted
            )
        }
    private val controlsDelegate = lazy { ControlsClickListener(this) }
    private val mapListener = CameraMoveListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapKit is initialized in onCreate, before onViewCreated attaches the map view.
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

            btnSave.setOnClickListener { actionsConsumer(AddressEditingAction.AddPoint) }

            with(backButtonBindingDelegate.value) {
                backButton.setOnClickListener { actionsConsumer(AddressEditingAction.Close) }
            }

            with(controlsBindingDelegate.value) {
                locationButton.setOnClickListener { actionsConsumer(AddressEditingAction.MoveTo) }

                minusButton.setOnClickListener { controlsDelegate.value.controlZoom(ChangeZoom.OUT) }

                plusButton.setOnClickListener { controlsDelegate.value.controlZoom(ChangeZoom.IN) }
            }
        }

        viewModel.state.observe(
            viewLifecycleOwner,
            ::renderState
        )

        viewModel.events.observe(viewLifecycleOwner) { handleEvents(it) }
    }

    private fun renderState(state: EditingAddressState) {
        with(binding) {
            // Nothing about the navigate button changes until a location is known.
            if (state.location != null) {
                with(binding) {
                    // The default label stays when there is no address or it is not an Address2.
                    var navButtonText = "Перейти"
                    if (state.address == null) {
                        // Click listeners are replaced on each render, so the action follows the
                        // latest state.
                        btnNavigate.setOnClickListener {
                            actionsConsumer(AddressEditingAction.LocationSelectedByMap)
                        }
                    } else if (state.address is Address2) {
                        navButtonText =
                            (state.address as Address2).address
                        // An Address2 whose pointId is neither null nor "-1" opens a terminal
                        // card. Any other Address2 sends AddressListener.
                        if (state.address?.pointId != "-1" && state.address?.pointId != null) {
                            btnNavigate.setOnClickListener {
                                actionsConsumer(
                                    AddressEditingAction.ToTerminalCard(
                                        tag = TerminalCard(),
                                    ),
                                )
                            }
                        } else {
                            btnNavigate.setOnClickListener {
                                actionsConsumer(AddressEditingAction.AddressListener)
                            }
                        }
                    }

                    btnNavigate.text = navButtonText
                }
            }
        }
    }

    private fun handleEvents(events: EditingAddressEvent) {
        when (events) {
            is EditingAddressEvent.SendToActivity -> {
                activityLauncher.launch(Unit)
            }

            else -> {}
        }
    }
}
