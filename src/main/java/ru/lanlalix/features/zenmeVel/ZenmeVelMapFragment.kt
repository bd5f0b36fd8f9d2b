/*
 * Tracks an order on a Yandex map. MapKit is initialized when the fragment is created. On each new
 * view, the fragment sends the view model an init event for the order id and wires its buttons,
 * banner and map controls to callbacks chosen by index. State and one-off events arrive through
 * two observers tied to the view lifecycle, and results from other screens arrive under three
 * request keys. Placemarks, icons and banner animations stay on the fragment for those callbacks.
 */
package ru.lanlalix.features.zenmeVel

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import com.google.android.material.snackbar.Snackbar
import message.MessageData
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import payment.webview.ViewBindingFactory
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.PlacemarkMapObject
import app.presentation.BaseLoadingFragment
import gc.fragmentViewBinding
import q00.MapLifecycleBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.lanlalix.databinding.FragmentZenmeVelBinding
import ru.lanlalix.databinding.LayoutMapControlsBinding
import ru.lanlalix.databinding.ViewMapRoundedBackButtonBinding
import ru.lanlalix.recipient.R
import com.yandex.runtime.image.ImageProvider
import zenmeVel.ZenmeVelMapFragmentArgs
import zenmeVel.ZenmeVelMapFragmentLambda as TrackingCallback
import zenmeVel.TrackingClickListener
import zenmeVel.ZenmeVelArgumentsProvider as TrackingDependencyProvider
import zenmeVel.TrackingProvider
import zenmeVel.ZenmeVelResultListener as TrackingResultHandler
import extensions.hideView as hiddenView
import courier.tracking.ZenmeVelViewModel
import courier.tracking.InitEvent

class ZenmeVelMapFragment : BaseLoadingFragment<ZenmeVelViewModel>() {

    override val layoutId: Int = R.layout.fragment_courier_tracking

    override val viewModel: ZenmeVelViewModel by viewModel()

    val binding: FragmentZenmeVelBinding by fragmentViewBinding(ViewBindingFactory(22))

    /** Bound to the current view each time, as the view is made again on a return. */
    val mapControls: LayoutMapControlsBinding get() = TrackingProvider<LayoutMapControlsBinding>(this, 0)()

    /**
     * Built once on first use, and SYNCHRONIZED means concurrent first reads still share one
     * instance.
     */
    val injectedService by lazy(LazyThreadSafetyMode.SYNCHRONIZED, TrackingDependencyProvider(this, 0))

    /**
     * The provider's result is cast to Bundle, so any other value fails with ClassCastException on
     * first read.
     */
    val args: ZenmeVelMapFragmentArgs by NavArgsLazy(
        ZenmeVelMapFragmentArgs::class,
        { TrackingDependencyProvider(this, 1)() as Bundle }
    )

    var courierPlacemark: PlacemarkMapObject? = null

    var orderPlacemark: PlacemarkMapObject? = null

    /**
     * Icons are loaded on first use and kept for the fragment's lifetime, even across new views.
     */
    val courierIcon: ImageProvider by lazy(TrackingProvider(this, 1))

    val orderIcon: ImageProvider by lazy(TrackingProvider(this, 2))

    /** The call survey banner's entrance and exit (ZenmeVelMapFragmentLambda plays them). */
    val showBannerAnimation = lazy { AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in) }
    /**
     * Both fields are Lazy holders rather than delegates, so callers read value, and loading needs
     * an attached context.
     */
    val hideBannerAnimation = lazy { AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out) }

    override fun getProgressView(): View = binding.container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = requireContext()
        // MapKit must be initialized before the layout's map view is created, so this happens here
        // and not in onViewCreated.
        MapKitFactory.initialize(context)
    }

    override fun onDestroyView() {
        // Stops any running banner animation, and drops the courier placemark that belonged to the
        // old map view.
        binding.courierCallBanner.clearAnimation()
        courierPlacemark = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent again every time the view is recreated, carrying the order id from the arguments.
        viewModel.onEvent(InitEvent(args.orderId))
        with(binding) {
            MapLifecycleBinder().bind(mapView, viewLifecycleOwner)
            btnOrderPay.hiddenView()
            // Each TrackingClickListener gets this fragment and its own index; indices 0, 2, 3, 4
            // and 5 are used here and 1 in onResume.
            btnOrderPay.setOnClickListener(TrackingClickListener(this@ZenmeVelMapFragment, 0))
            callCourier.setOnClickListener(TrackingClickListener(this@ZenmeVelMapFragment, 2))
            courierCallBanner.setRemoveListener(TrackingProvider(this@ZenmeVelMapFragment, 3))
            courierCallBanner.setUserResponseListener(TrackingCallback(this@ZenmeVelMapFragment, 3))

            // Each read of mapControls binds anew, so it is read once into a local.
            val controls = mapControls
            controls.plusButton.setOnClickListener(TrackingClickListener(this@ZenmeVelMapFragment, 3))
            controls.minusButton.setOnClickListener(TrackingClickListener(this@ZenmeVelMapFragment, 4))
            controls.locationButton.setOnClickListener(TrackingClickListener(this@ZenmeVelMapFragment, 5))
        }

        // Using viewLifecycleOwner removes these observers with the view, so a recreated view does
        // not receive updates twice.
        viewModel.state.observe(viewLifecycleOwner, Observer(TrackingCallback(this, 0)))
        viewModel.events.observe(viewLifecycleOwner, Observer(TrackingCallback(this, 1)))

        setupFragmentResultListeners()
    }

    /**
     * Registering a key again replaces its earlier listener, so calling this on each new view does
     * not stack handlers.
     */
    private fun setupFragmentResultListeners() {
        setFragmentResultListener(
            requestKey = "show_tracking_result_key",
            listener = TrackingResultHandler(this, 0)
        )
        setFragmentResultListener(
            requestKey = "cancel_order_result_key",
            listener = TrackingResultHandler(this, 1)
        )
        setFragmentResultListener(
            requestKey = "change_date_result_key",
            listener = TrackingResultHandler(this, 2)
        )
    }

    fun getYandexMap(): com.yandex.mapkit.map.Map = binding.mapView.map

    override fun onResume() {
        super.onResume()

        // Rebound on every resume; bind throws if the back button is missing from the current view
        // tree.
        ViewMapRoundedBackButtonBinding
            .bind(binding.root)
            .backButton
            .setOnClickListener(TrackingClickListener(this, 1))
    }

    /** Shows the view model's [message] (a change sent, no dates left) as a snackbar. */
    fun onCourierSource(message: MessageData) {
        // Uses the title when it is non-null, otherwise the message, and an empty string if both
        // are null.
        Snackbar.make(requireView(), message.title ?: message.message.orEmpty(), Snackbar.LENGTH_LONG).show()
    }
}
