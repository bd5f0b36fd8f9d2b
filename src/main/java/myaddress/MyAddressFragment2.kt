/*
 * Hosts the saved-addresses list screen. It wires a RecyclerView adapter with an info-item
 * delegate and an address delegate whose clicks call the view model. It observes the view model's
 * state and events through MyAddressObserver and starts loading addresses for the order id read
 * from the arguments. The view model is created on the first getViewModel call, and the binding
 * and order id come from delegates keyed by the property references in the companion.
 * onViewCreated also subscribes to permission results on the main thread, and onDestroyView
 * disposes that subscription before the base class tears down the view.
 */
package myaddress

import addressdelegate.AddressDelegate

import android.os.Bundle
import android.view.View

import arguments.ArgumentDelegate
import by.kirich1409.viewbindingdelegate.viewBinding

import base.BaseFragment


import extensions.ViewExtensions

import functions.MethodReference

import infodelegate.InfoItemDelegate

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

import app.adapter.CallbackObserver
import app.adapter.ValueProvider

import app.viewmodel.LazyViewModelSupplier

import ru.lanlalix.core.ui.customView.FullscreenProgressView
import ru.lanlalix.databinding.FragmentMyAddressBinding
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.FullScreenErrorView
import ru.lanlalix.ui.components.swipe.SSMLLinearLayoutManager

class MyAddressFragment2 : BaseFragment<MyAddressViewModel>() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first read must come from a single
     * thread; here that is the main thread through the lifecycle callbacks.
     */
    private val viewModelDelegate = lazy(LazyThreadSafetyMode.NONE, LazyViewModelSupplier(2, this, ValueProvider(this, 3)))
    private val layoutRes = R.layout.fragment_my_address
    private val bindingDelegate = viewBinding(MyAddressBinder())
    private val orderIdDelegate = ArgumentDelegate(20)
    /**
     * Kept only so onDestroyView can dispose the subscription; the same disposable is also added
     * to the view model's disposables.
     */
    private var permissionDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    companion object {
        // Property references handed to the binding and argument delegates.
        private val properties: Array<KProperty<*>> = arrayOf(
            Reflection.property1(PropertyReference1Impl(MyAddressFragment2::class.java, "binding",
                "getBinding()Lru/lanlalix/databinding/FragmentMyAddressBinding;", 0)),
            Reflection.property1(PropertyReference1Impl(MyAddressFragment2::class.java, "orderId",
                "getOrderId()Ljava/lang/String;", 0)),
        )
        val companion = MyAddressRxHandler()
    }

    override fun getErrorView(): View {
        val errorView: FullScreenErrorView = getBinding3().errorView
        return errorView
    }

    /**
     * The error code is not checked, so every retry does the same full reload.
     */
    override fun onRetryClick(code: Int) {
        val viewModel = getViewModel()
        viewModel.loadAddresses(viewModel.repository.getAddresses())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding3()
        val list = binding.rvMyAddresses
        val observer = MyAddressObserver(this, 0)
        val clickHandler = InfoItemDelegate(observer, 0)
        val viewModel = getViewModel()
        // Wraps the view model's onAddressClick as a callable so the address delegate can invoke
        // it for a tapped row; deleteClick does the same for onDeleteAddressClick.
        val addressClick = MethodReference(1, viewModel, MyAddressViewModel::class.java, "onAddressClick",
            "onAddressClick(Lru/lanlalix/features/profile/address/presentation/my/AddressModel;)V", 0, 3)
        val viewModel2 = getViewModel()
        val deleteClick = MethodReference(1, viewModel2, MyAddressViewModel::class.java, "onDeleteAddressClick",
            "onDeleteAddressClick(Lru/lanlalix/features/profile/address/presentation/my/AddressModel;)V", 0, 4)
        val delegates = arrayOf<uk.e_2>(clickHandler, AddressDelegate(addressClick, deleteClick, 0.toByte()))
        list.adapter = uk.b_2(delegates)
        list.context
        list.layoutManager = SSMLLinearLayoutManager(1)
        ViewExtensions.hide(binding.vToolbar)
        val liveData = getViewModel().state
        val owner = viewLifecycleOwner
        val observer1 = MyAddressObserver(this, 1)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and restarts
        // them with the next view, so no state is written into a stale binding.
        liveData.observe(owner, CallbackObserver(observer1, 3))
        val errorData = getViewModel().events
        val owner1 = viewLifecycleOwner
        errorData.observe(owner1, MyAddressObserver(this, 2)::invoke)
        val viewModel3 = getViewModel()
        // The cast to String throws if the argument delegate yields null.
        val orderId = orderIdDelegate.getValue(this, properties[1]) as String
        viewModel3.orderId = orderId
        viewModel3.loadAddresses(viewModel3.repository.getAddresses())
        // The permission-result subscription lives until the view is destroyed and is made again
        // with each new view.
        val disposable = viewModel3.permissionChannel.result.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(MyAddressActions(viewModel3, 5), MyAddressRxHandler.ERROR_LOGGER)
        viewModel3.disposables.add(disposable)
        permissionDisposable = disposable
    }

    override fun onDestroyView() {
        // Disposing here keeps permission results from reaching the view model callback after the
        // view is gone. Clearing the field lets the next view store its own subscription.
        permissionDisposable?.dispose()
        permissionDisposable = null
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun getContainerView(): View {
        // The full-screen progress view serves as the base fragment's container view.
        val progress: FullscreenProgressView = getBinding3().vProgressBar
        return progress
    }

    fun getBinding3(): FragmentMyAddressBinding {
        // properties[0] is the binding reference, so the order of the companion array must not
        // change.
        return bindingDelegate.getValue(this, properties[0]) as FragmentMyAddressBinding
    }

    override fun getViewModel(): MyAddressViewModel {
        return viewModelDelegate.value as MyAddressViewModel
    }
}
