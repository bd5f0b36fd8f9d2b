/*
 * Supplies a value on each call of invoke, choosing the work by kind. Most kinds resolve a Koin
 * view model: owner is cast to a fragment that gives the creation extras and the Koin scope, while
 * source yields the ViewModelStore. Source is either a ValueProvider whose value is that fragment
 * type or a provider object that exposes fragment. Kind 8 drives an HTTP/2 read loop and closes
 * the connection, kinds 25 to 28 forward events or show a dialog, and kinds 4 and 5 build values
 * from helper objects. Nothing is cached in this class, so every invoke repeats its branch.
 */
package app.viewmodel

import androidx.compose.runtime.State
import androidx.fragment.app.FragmentManager
import app.adapter.ValueProvider
import app.address.MyAddressHostFragment
import myaddress.MyAddressViewModel
import app.map.address.AddressEditViewModel
import app.address.form.AddressFormFragment
import address.input.AddressFormViewModel
import n40.AddressListViewModel
import app.address.picker.AddressPickerFragment
import address.input.ui.AddressPickerViewModel
import app.auth.code.SmsCodeInputViewModel
import app.auth.code.SmsCodeInputViewModelProvider
import app.auth.phone.PhoneAuthViewModel
import app.coroutine3.DepartmentDetailViewModelProvider
import app.coroutine3.DepartmentViewModel
import app.courier.CourierInfoModel
import app.departments.DepartmentsFragment
import app.departments.DepartmentsMapViewModel
import app.departments.DepartmentsViewModelProvider
import departments.bottom.DepartmentBottomViewModel
import app.dialog.InfoDialogFragment
import app.header.HeaderWeightShipperUIModel
import app.viewmodel.OrderDetailsViewModel
import app.notifications.NotificationsViewModel
import app.orderdetail.GetSyncState
import app.orderdetail.OnAppDeactivated
import app.orderdetail.OpenChildOrder
import app.orderdetail.OrderDetailData
import app.orderdetail.OrderDetailViewModel
import app.orderdetail.OrderDetailViewModelProvider
import app.orders2.OrdersViewModel
import app.provider.ReturnTabViewModel
import app.synelix.action.SyneLixActionViewModel
import app.synelix.action.SyneLixArguments
import app.returnorder.ReturnOrderViewModelProvider
import app.search.OrderSearchViewModel
import app.rx.SettingsViewModel
import app.ui.departments.DepartmentsHostFragment
import app.state.update.DepartmentsMapFragment2
import app.user.UserRepositoryViewModel
import checkout.CheckoutViewModel
import multivaluemap.DepartmentsMapViewModelProvider
import app.dispatch.ScopeRegistry
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import ru.lanlalix.features.auth.code.SmsCodeInputFragment
import ru.lanlalix.features.auth.phone.PhoneInputFragment
import ru.lanlalix.features.departments.detail.DepartmentDetailFragment
import ru.lanlalix.features.departments.map.DepartmentsMapFragment
import ru.lanlalix.features.departments.map.bottom.DepartmentBottomFragment
import ru.lanlalix.features.main.MainFragment
import ru.lanlalix.features.notifications.NotificationsFragment
import ru.lanlalix.features.order.edit.order.EditOrderFragment
import ru.lanlalix.features.order.list.container.MyOrdersContainerFragment
import ru.lanlalix.features.order.tiles.push.SyneLixActionFragment
import ru.lanlalix.features.orderDetail.presentation.OrderDetailOneFragment
import ru.lanlalix.features.profile.address.presentation.add.map.MapAddAddressFragment
import ru.lanlalix.features.profile.address.presentation.my.MyAddressFragment
import ru.lanlalix.features.returnOrder.ReturnOrderFragment
import ru.lanlalix.features.send.presentation.SendFragment
import ru.lanlalix.features.splash.SplashFragment
import app.order.edit.EditOrderScreenState
import app.order.edit.EditOrderViewModelProvider
import java.io.IOException
import java.util.Collections

// Several small factories in one class; [kind] selects which body runs.
@OptIn(KoinInternalApi::class)
class LazyViewModelSupplier(
    val kind: Int,
    val owner: Any?,
    val source: Any?): () -> Any? {
    /**
     * Takes source before owner and forwards them to the primary constructor in owner, source
     * order. flag is neither stored nor read.
     */
    constructor(kind: Int, source: Any?, owner: Any?, flag: Boolean) : this(kind, owner, source)
    /**
     * Casts run only inside the chosen branch, so pairing a kind with the wrong owner or source
     * types fails with ClassCastException when invoke is called, not at construction.
     */
    override fun invoke(): Any? {
        // Kinds 0 to 28 each have a branch; any other value, negative ones included, falls to the
        // last branch.
        when (kind) {
            // Kind 0 takes extras and scope from owner but the store from source's value, so two
            // different OrderSearchFragment objects may be involved. The view model is looked up
            // in that store with no qualifier and no parameters.
            0 -> {
                val fragment = owner as OrderSearchFragment
                val store = ((source as ValueProvider).value as OrderSearchFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = OrderSearchViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 1 pairs MainFragment with OrderDetailsViewModel. Source's ValueProvider value
            // must also be a MainFragment, or the store cast throws.
            1 -> {
                val fragment = owner as MainFragment
                val store = ((source as ValueProvider).value as MainFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = OrderDetailsViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 2 resolves MyAddressViewModel into the store of the MyAddressHostFragment held
            // by source.
            2 -> {
                val fragment = owner as MyAddressHostFragment
                val store = ((source as ValueProvider).value as MyAddressHostFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = MyAddressViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 3 takes the store from SyneLixArguments.fragment rather than from a
            // ValueProvider, and takes extras and scope from the SyneLixActionFragment owner.
            3 -> {
                val fragment = owner as SyneLixActionFragment
                val store = (source as SyneLixArguments).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = SyneLixActionViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 4 reads only source, cast to dq.h_2, and never touches owner. It passes an
            // empty list, the result of jr.j on pr.l_2.e and a ValueProvider built from this
            // instance and 4, then qr.j0_2.d, source.q() and false to qr.e_2.s, and returns what
            // that call returns.
            4 -> {
                val attributes = qr.j0_2.d
                val typeConstructor = (source as dq.h_2).q()
                val arguments = Collections.emptyList<Any?>()
                val scopeProvider = ValueProvider(this, 4)
                val storageManager = pr.l_2.e
                return qr.e_2.s(arguments, jr.j(storageManager, scopeProvider), attributes, typeConstructor, false)
            }

            // Kind 5 maps each element of source.l() through e_3, with owner as the argument, and
            // adds each result in iteration order to a new zr.f_2 that it returns. When l() is
            // empty the loop body never runs, so owner is never cast and the zr.f_2 comes back
            // with no add calls.
            5 -> {
                val destination = zr.f_2()
                @Suppress("UNCHECKED_CAST")
                for (keyAssignment in (source as dq.v_2).l() as Collection<aq.t_2>) {
                    destination.add(keyAssignment.e_3(owner as qr.w0_2))
                }
                return destination
            }

            // Kind 6 resolves SmsCodeInputViewModel, taking the store from
            // SmsCodeInputViewModelProvider.fragment and extras and scope from owner.
            6 -> {
                val fragment = owner as SmsCodeInputFragment
                val store = (source as SmsCodeInputViewModelProvider).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = SmsCodeInputViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 7 resolves the class DepartmentsMapFragment2 as the view model type for a
            // DepartmentsHostFragment.
            7 -> {
                val fragment = owner as DepartmentsHostFragment
                val store = ((source as ValueProvider).value as DepartmentsHostFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = DepartmentsMapFragment2::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 8 reads source as the connection and owner as the reader. It runs the whole
            // read loop on the calling thread and returns Unit only after both have been closed.
            8 -> {
                // Reads frames until the peer is done, then closes the connection with matching error codes.
                val connection = source as Http2Connection
                val reader = owner as Http2Reader
                val internalError = ErrorCode.INTERNAL_ERROR
                var throwable: IOException? = null
                // Both codes start as INTERNAL_ERROR and stay so only if something other than an
                // IOException escapes the try. In that case finally closes with INTERNAL_ERROR and
                // a null throwable, and the exception keeps propagating.
                var connectionErrorCode = internalError
                var streamErrorCode = internalError
                try {
                    // The first frame is read with true as the first argument. A false result here
                    // means no SETTINGS preface, and is turned into an IOException so that the
                    // catch maps it to PROTOCOL_ERROR.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    // Later frames are read until nextFrame returns false. The loop has no body
                    // because each nextFrame call handles one frame itself.
                    while (reader.nextFrame(false, this)) {
                    }
                    // A normal end closes the connection with NO_ERROR and any open streams with
                    // CANCEL.
                    connectionErrorCode = ErrorCode.NO_ERROR
                    streamErrorCode = ErrorCode.CANCEL
                } catch (e: IOException) {
                    // Any IOException, including the missing-preface one above, becomes
                    // PROTOCOL_ERROR for both the connection and the streams, and is passed to
                    // close as the cause.
                    throwable = e
                    connectionErrorCode = ErrorCode.PROTOCOL_ERROR
                    streamErrorCode = ErrorCode.PROTOCOL_ERROR
                } finally {
                    // Runs on every path, so the connection is closed once per invoke and the
                    // reader after it. closeQuietly discards IOExceptions from closing the reader.
                    connection.close(connectionErrorCode, streamErrorCode, throwable)
                    reader.closeQuietly()
                }
                return Unit
            }

            // Kind 9 resolves NotificationsViewModel for a NotificationsFragment, which must be
            // both owner and source's value.
            9 -> {
                val fragment = owner as NotificationsFragment
                val store = ((source as ValueProvider).value as NotificationsFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = NotificationsViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 10 draws the store from DepartmentsViewModelProvider.fragment and resolves
            // DepartmentsMapViewModel.
            10 -> {
                val fragment = owner as DepartmentsFragment
                val store = (source as DepartmentsViewModelProvider).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = DepartmentsMapViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 11 gives a SendFragment the CheckoutViewModel, kept in the store of the
            // SendFragment found in source's ValueProvider.
            11 -> {
                val fragment = owner as SendFragment
                val store = ((source as ValueProvider).value as SendFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = CheckoutViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 12 resolves EditOrderScreenState through the store of
            // EditOrderViewModelProvider.fragment.
            12 -> {
                val fragment = owner as EditOrderFragment
                val store = (source as EditOrderViewModelProvider).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = EditOrderScreenState::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 13 gives a SplashFragment the SettingsViewModel. The owner's Koin scope is the
            // one searched for the definition.
            13 -> {
                val fragment = owner as SplashFragment
                val store = ((source as ValueProvider).value as SplashFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = SettingsViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 14 resolves DepartmentViewModel in the store of
            // DepartmentDetailViewModelProvider.fragment.
            14 -> {
                val fragment = owner as DepartmentDetailFragment
                val store = (source as DepartmentDetailViewModelProvider).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = DepartmentViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 15 resolves OrdersViewModel for a MyOrdersContainerFragment owner and the same
            // fragment type in source's value.
            15 -> {
                val fragment = owner as MyOrdersContainerFragment
                val store = ((source as ValueProvider).value as MyOrdersContainerFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = OrdersViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 16 resolves AddressFormViewModel; both casts expect an AddressFormFragment.
            16 -> {
                val fragment = owner as AddressFormFragment
                val store = ((source as ValueProvider).value as AddressFormFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = AddressFormViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 17 resolves ReturnTabViewModel, with the store from
            // ReturnOrderViewModelProvider.fragment and the extras from the ReturnOrderFragment
            // owner.
            17 -> {
                val fragment = owner as ReturnOrderFragment
                val store = (source as ReturnOrderViewModelProvider).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = ReturnTabViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 18 resolves PhoneAuthViewModel for a PhoneInputFragment.
            18 -> {
                val fragment = owner as PhoneInputFragment
                val store = ((source as ValueProvider).value as PhoneInputFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = PhoneAuthViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 19 resolves ScopeRegistry as the view model class, with the store from
            // DepartmentsMapViewModelProvider.fragment.
            19 -> {
                val fragment = owner as DepartmentsMapFragment
                val store = (source as DepartmentsMapViewModelProvider).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = ScopeRegistry::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 20 resolves AddressPickerViewModel into the AddressPickerFragment store read
            // from source.
            20 -> {
                val fragment = owner as AddressPickerFragment
                val store = ((source as ValueProvider).value as AddressPickerFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = AddressPickerViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 21 resolves DepartmentBottomViewModel for a DepartmentBottomFragment.
            21 -> {
                val fragment = owner as DepartmentBottomFragment
                val store = ((source as ValueProvider).value as DepartmentBottomFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = DepartmentBottomViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 22 resolves AddressEditViewModel for a MapAddAddressFragment.
            22 -> {
                val fragment = owner as MapAddAddressFragment
                val store = ((source as ValueProvider).value as MapAddAddressFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = AddressEditViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 23 resolves AddressListViewModel for a MyAddressFragment.
            23 -> {
                val fragment = owner as MyAddressFragment
                val store = ((source as ValueProvider).value as MyAddressFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = AddressListViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 24 resolves OrderDetailViewModel, with the store from
            // OrderDetailViewModelProvider.fragment.
            24 -> {
                val fragment = owner as OrderDetailOneFragment
                val store = (source as OrderDetailViewModelProvider).fragment.viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = OrderDetailViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }

            // Kind 25 sends a GetSyncState carrying the courier's phone to the owner handler and
            // ignores what the handler returns.
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val handler = owner as (Any?) -> Any?
                val prime = (source as CourierInfoModel).phone
                handler.invoke(GetSyncState(prime))
                return Unit
            }

            // Kind 26 shows an InfoDialogFragment with the infoText of the OrderDetailData the
            // State holds at invoke time, not at construction. A null FragmentManager shows
            // nothing, and source is then never cast.
            26 -> {
                val fragmentManager = owner as FragmentManager?
                if (fragmentManager != null) {
                    val source2 = source as State<*>
                    val infoText = (source2.value as OrderDetailData).infoText
                    val dialog = InfoDialogFragment()
                    dialog.text = infoText
                    // The tag is the literal text javaClass, the same for every dialog shown by
                    // this kind.
                    dialog.show(fragmentManager, "javaClass")
                }
                return Unit
            }

            // Kind 27 sends OnAppDeactivated to the owner handler and drops the handler's return
            // value. Source must be a State holding OrderDetailData, since its value is cast
            // before the handler runs.
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val backPressed = owner as (Any?) -> Any?
                val saveState = ((source as State<*>).value as OrderDetailData).orderId
                backPressed.invoke(OnAppDeactivated())
                return Unit
            }

            // Kind 28 reverses the roles: owner is the HeaderWeightShipperUIModel and source is
            // the handler. With no childOrderInfo nothing is sent and source is never cast;
            // otherwise an orderId of 42 is sent as OpenChildOrder("42").
            28 -> {
                val source3 = (owner as HeaderWeightShipperUIModel).childOrderInfo
                if (source3 != null) {
                    @Suppress("UNCHECKED_CAST")
                    val destination8 = source as (Any?) -> Any?
                    val destination7 = source3.orderId.toString()
                    destination8.invoke(OpenChildOrder(destination7))
                }
                return Unit
            }
            else -> {
                // Resolves UserRepositoryViewModel, with an InfoDialogFragment as both owner and
                // source's value; kind 29 and kind -1 both land here.
                val fragment = owner as InfoDialogFragment
                val store = ((source as ValueProvider).value as InfoDialogFragment).viewModelStore
                val extras = fragment.defaultViewModelCreationExtras
                val scope = fragment.getKoinScope()
                return resolveViewModel(
                    vmClass = UserRepositoryViewModel::class,
                    viewModelStore = store, extras = extras, qualifier = null, scope = scope, parameters = null
                )
            }
        }
    }
}
