/*
 * Routes callbacks from many screens through one function object. invoke casts its single argument
 * and its bound receiver by dispatchId, then does that target's work: updating view-model state,
 * sending navigation or analytics events, starting background requests, or handling key events.
 * Most branches return Unit, but branch 2 returns the consumed drag amount as a Float and branch
 * 21 returns a Boolean saying whether the key event was handled. The receiver and argument must
 * have the types the chosen branch casts them to, or the cast throws ClassCastException.
 */
package app.actions

import addresses.AddressListCommand
import addresses.AddressListViewModel
import address.AddressResult
import addressoptions.AddressOptionsState
import addressoptions.AddressOptionsViewModel
import alertlist.AlertNavigationEvent
import alertlist.AlertsViewModel
import alertroutes.ClaimRoute
import alertroutes.FeedbackRoute
import alertroutes.Get4ClickRoute
import alertroutes.NewsRoute
import alertroutes.OrderRoute
import alertroutes.PaymentRoute
import alerts.ClaimAction
import alerts.FeedbackAction
import alerts.Get4ClickAction
import alerts.NewsAction
import alerts.NoAction
import alerts.OrderAction
import alerts.PaymentAction
import alertui.AlertItem
import analytics.logEvent
import android.content.Intent
import android.net.Uri
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import auth.CodeCheckResult
import calendar.CalendarViewModel
import calendar.SelectDate
import departmentdetail.BackToList
import departmentdetail.CloseDetail
import departmentdetail.DepartmentDetailAction
import departmentdetail.ShowWorkingHours
import departmentmodel.Department
import departmentnav.WorkingHoursDirections
import departmentpicker.DepartmentPickerDialog
import departmentpickerstate.DepartmentSelected
import departments.DepartmentsViewModel
import departmentsearch.DepartmentSearchViewModel
import home.HomeNavigationEvent
import home.HomeViewModel
import home.OpenInBrowser
import home.OpenInWebView
import inputdialog.InputDialog
import inputform.InputFragment
import inputsearch.QueryViewModel
import inputsearch.SubmitQuery
import java.util.Date
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import map.DepartmentsMapViewModel
import mapmodel.MapChangeSource
import mapmodel.MapRegion
import navcommands.CloseScreen
import orderdetail.DateChangeConsumer
import orderdetail.DateChangeFinisher
import orderdetail.DateChangeSuccess
import orderdetail.OrderDetailViewModel
import phoneinput.PhoneInputViewModel
import ru.lanlalix.domain.entity.order.tiles.TileType
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.auth.code.SmsCodeInputFragment
import ru.lanlalix.features.departments.detail.DepartmentDetailFragment
import ru.lanlalix.features.launch.AppActivity
import ru.lanlalix.features.payment.PaymentBottomDialog
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import ru.lanlalix.recipient.R
import search.SearchViewModel
import searchmodel.SearchQuery
import system.ioScheduler
import tiles.BannerTile
import utils.applySchedulers
import utils.canResolveActivity
import utils.disposeSafely
import utils.hideKeyboard
import utils.navigateSafely
import utils.openDialer

/**
 * Bound function reference shared by several callbacks; [dispatchId] selects the target that runs.
 */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchId: Int
) : kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * dispatchId is a val fixed at construction, so every call on one instance takes the same
     * branch. Any id not listed, including negative ones, falls to the address-option branch at
     * the end.
     */
    override fun invoke(p0: Any?): Any? {
        when (dispatchId) {
            0 -> {
                // Branch 0 reads p0 as a Boolean. When it is true, only Y0 runs and the walk,
                // launches and reset below are all skipped.
                val isLeaving = p0 as Boolean
                val fragment = receiver as a0.l_2

                val state = fragment.E
                if (isLeaving) {
                    fragment.Y0()
                } else {
                    val tint = fragment.r
                    // Launches for map entries and for G start only when r is non-null. The call
                    // to state.a(), the nulling of G and Z0 run whether or not r is null.
                    if (tint != null) {
                        // Walks the full slots of the hash map's metadata groups, eight slots per group
                        val values = state.c
                        val metadata = state.a
                        // The metadata array holds one word more than the number of groups
                        // scanned, so the last group index is size minus 2. A size below 2 makes
                        // lastIndex negative and skips the walk.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // A group is skipped only when each of its eight bytes has bit 7
                                // set and bit 0 clear. The shift moves each byte's bit 0 into bit
                                // 7 so that all eight bytes are tested at once.
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // count is 8 for every group before lastIndex and 7 for the
                                    // last group. For example, with group 0 and lastIndex 0,
                                    // inv(0) is -1, whose top bit is 1, so count is 8 minus 1.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // Only slots whose low byte is below 128 are read. Bytes
                                        // with the high bit set are shifted past without a launch.
                                        if ((slots and 0xffL) < 128L) {
                                            // The value index is group times 8 plus slot, so group
                                            // 2 slot 3 reads values[19].
                                            val entry = values[(group shl 3) + slot] as d0.m_2
                                            es.e0_2.x(fragment.C0(), null, a0.j(fragment, entry, null, 0), 3)
                                        }
                                        slots = slots shr 8
                                    }
                                    // count is below 8 only on the last group, so the loop ends
                                    // after scanning it.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                // This check ends the loop for a last group that the mask test
                                // skipped.
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        val s = fragment.G
                        if (s != null) {
                            es.e0_2.x(fragment.C0(), null, a0.j(fragment, s, null, 1), 3)
                        }
                    }
                    // state.a() runs only after the walk has read the entries. G is read for its
                    // launch before it is set to null here.
                    state.a()
                    fragment.G = null
                    fragment.Z0()
                }
                return Unit
            }
            1 -> {
                // Branch 1 assigns selectedDate first, then updates the state with SelectDate and
                // calls refresh, in that order.
                val date = p0 as Date

                val vm = receiver as CalendarViewModel

                vm.selectedDate = date

                vm.updateState(SelectDate(0, date))
                vm.refresh()
                return Unit
            }
            2 -> {
                // Branch 2 applies a drag amount y and returns the part of it that was consumed,
                // as a Float.
                val y = (p0 as Number).toFloat()
                val drawerLocked = receiver as c1.l_2
                val state = drawerLocked.c()
                val shouldCancel = drawerLocked.f

                // When c() is true, nothing is consumed and neither offset changes.
                if (state) {
                    return 0.0f
                }

                // The new offset is the old one plus y, clamped at 0. For example, an old offset
                // of 10 with y of -25 gives delta 0, so consumed is -10 rather than -25.
                var delta = shouldCancel.h() + y

                if (delta < 0.0f) {
                    delta = 0.0f
                }

                val consumed = delta - shouldCancel.h()

                shouldCancel.i(delta)

                // While a() is at or below b(), a() is passed to e unchanged.
                if (drawerLocked.a() <= drawerLocked.b()) {
                    drawerLocked.e.i(drawerLocked.a())
                } else {
                    // Past the threshold the offset grows ever slower, capped at twice the overshoot ratio
                    val change = Math.abs(drawerLocked.a() / drawerLocked.b()) - 1.0f

                    var ratio: Float

                    // ratio is clamped to the range 0 to 2 before the curve is applied.
                    if (change < 0.0f) {
                        ratio = 0.0f

                    } else {
                        ratio = change

                    }
                    // ratio − ratio²/4 peaks at 1 when ratio is 2, so for a positive b() the
                    // offset never exceeds twice b().
                    if (ratio > 2.0f) {
                        ratio = 2.0f
                    }

                    val increasedOffset =
                        (drawerLocked.b()) + (drawerLocked.b()) * (ratio - (ratio * ratio) / 4)
                    drawerLocked.e.i(increasedOffset)
                }

                return consumed
            }
            3 -> {
                // Branch 3 builds the result from the model's address plus its flat, floor and
                // comment.
                val model = p0 as AddressModel

                val vm = receiver as AddressListViewModel

                val addressData = AddressResult(
                    model.address,
                    AddressExtraData(
                        model.flat,
                        model.floor,
                        model.comment
                    )
                )

                // The result is emitted before the analytics event is logged and before
                // CloseScreen is sent.
                vm.addressSelection.results.onNext(addressData)
                logEvent(
                    vm.analytics.tracker,
                    "New_address_result",
                    s9.h_2.x(
                        "answer",
                        "granted_by_templates"
                    ),
                    null,
                    4
                )
                vm.sendEvent(AddressListCommand(CloseScreen))
                return Unit
            }
            4 -> {
                val model = p0 as AddressModel

                val vm = receiver as AddressListViewModel

                // selectAddress is called with the model id, then refresh is called on the same
                // interactor. Both results go to ho.a_2 with 0 as the first argument, and that
                // object is passed to execute.
                val interactor = vm.addressesInteractor
                val appConfig =
                    interactor.repository.api.selectAddress(model.id)

                val profileDraft = interactor.refresh()

                vm.execute(
                    ho.a_2(
                        0,
                        profileDraft,
                        appConfig
                    )
                )
                return Unit
            }
            5 -> {
                val item = p0 as BannerTile

                val handler = receiver as HomeViewModel

                val data = item.urlData
                val shouldOpenInBrowser = data.openExternally
                val link = data.url

                // canResolveActivity is called only when openExternally is true, because the &&
                // short-circuits. A link that opens externally but that no activity resolves falls
                // back to the WebView.
                val isDeepLinkExists = shouldOpenInBrowser &&
                    canResolveActivity(
                        handler.linkChecker.context,
                        Intent("android.intent.action.VIEW", Uri.parse(link))
                    )

                val action =
                    if (isDeepLinkExists) {
                        OpenInBrowser(link)
                    } else {
                        // The WebView route also carries the tile title, which the browser route
                        // does not.
                        OpenInWebView(link, item.title)
                    }
                handler.sendEvent(HomeNavigationEvent(action))
                return Unit
            }
            6 -> {
                val phoneNumber = p0 as String

                val handler = receiver as HomeViewModel

                // The Promo tile type is built with an empty string. The string from p0 goes to
                // open as its second argument.
                handler.tileNavigator.open(
                    TileType.Promo(""),
                    phoneNumber
                )
                return Unit
            }
            7 -> {
                val action = p0 as CodeCheckResult

                val fragment = receiver as SmsCodeInputFragment

                // The keyboard is hidden before either outcome.
                hideKeyboard(fragment)
                // The result is matched by ordinal. Only ordinals 0 and 1 are handled, and any
                // other ordinal throws NoWhenBranchMatchedException.
                when (action.ordinal) {
                    0 -> gk.e_2.m(fragment).f()
                    1 -> {
                        val navController = gk.e_2.m(fragment)
                        // The app_nav_graph is built and mainFragment's id is passed to setup.h.p
                        // before navController.i receives the graph.
                        val setup = navController.b().b(R.navigation.app_nav_graph)
                        setup.h.p(R.id.mainFragment)

                        navController.i(setup)
                        // The safe cast means that in any other host activity the session step is
                        // skipped and nothing is thrown.
                        val launchActivity = fragment.context as? AppActivity
                        if (launchActivity != null) {
                            val value = launchActivity.viewModelLazy.value
                            val token = value.session.storage.preferences.getString("USER_TOKEN", null)
                            // The launch happens only when a USER_TOKEN string is stored and is
                            // not empty. A missing or empty token skips it.
                            if (!token.isNullOrEmpty()) {
                                es.e0_2.x(value.viewModelScope, ls.d_2.d, a0.c_2(value, null, 2), 2)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            8 -> {
                // Branch 8 passes the throwable to j on the receiver and returns Unit.
                val e = p0 as Throwable

                (receiver as es.j1_2).j(e)
                return Unit
            }
            9 -> {
                val uiModel = p0 as AlertItem

                val vm = receiver as AlertsViewModel

                // Branch 9 only marks the alert as read by id. No analytics event is logged and no
                // navigation event is sent.
                vm.markAsRead(uiModel.id)
                return Unit
            }
            10 -> {
                val item = p0 as AlertItem

                val vm = receiver as AlertsViewModel
                val analyticsWrapper = vm.analytics
                val alertId = item.id
                // An alert that is already read skips both marking and the Alerts_tap event, but
                // still goes on to navigation below.
                if (!item.isRead) {
                    vm.markAsRead(alertId)
                    logEvent(
                        analyticsWrapper.tracker,
                        "Alerts_tap",
                        null,
                        null,
                        6
                    )
                }
                // The title comes from the alert in vm.alerts with the same id, not from item. If
                // no alert matches, no navigation event is sent.
                val alert = vm.alerts.firstOrNull { it.id == alertId }
                alert?.let {
                    val code = it.title
                    val key =
                        when (val type = item.action) {
                            is OrderAction ->
                                OrderRoute(type.id.toString())
                            is NewsAction ->
                                NewsRoute(type.id.toString(), code)
                            is Get4ClickAction -> {
                                // Get4Click taps also log to the partner tracker, before the route
                                // is built.
                                logEvent(
                                    analyticsWrapper.partnerAnalytics.tracker,
                                    "Get4click_tap",
                                    null,
                                    null,
                                    6
                                )
                                Get4ClickRoute(type.url, code)
                            }
                            is ClaimAction ->
                                ClaimRoute(type.id.toString())
                            is FeedbackAction ->
                                FeedbackRoute(type.id.toString())
                            is PaymentAction ->
                                PaymentRoute(type.id.toString())
                            // NoAction returns from let, so no AlertNavigationEvent is sent for
                            // it.
                            NoAction -> return@let
                        }
                    vm.sendEvent(AlertNavigationEvent(key))
                }
                return Unit
            }
            11 -> {
                val mapData = p0 as MapRegion

                val fragment = receiver as DepartmentsMapViewModel

                // Branch 11 disposes any earlier filter request before starting a new one, so
                // filterDisposable only ever holds the latest region's subscription.
                val prevRequest = fragment.filterDisposable
                if (prevRequest != null) {
                    disposeSafely(prevRequest)
                }

                val controller = fragment.filterController
                val source = MapChangeSource.CHANGE_MAP

                val filter = controller.filter
                // The controller's filter object is changed in place, with the region and the
                // CHANGE_MAP source, before applyFilter receives it.
                filter.update(mapData)
                filter.source = source
                val delayCommand = controller.applyFilter(controller.filter)

                val scheduler = ioScheduler()
                // Subscribes the request on the background scheduler
                val subscription = bo.f_2(0)
                // A NullPointerException is rethrown unchanged. Any other Throwable is passed to
                // kk.b_2.p and cc.b_2.m, then thrown as a NullPointerException whose cause is the
                // original.
                try {
                    val subscribeOnObserver = co.d_2(subscription, delayCommand)
                    subscription.a(subscribeOnObserver)
                    val task = scheduler.b(subscribeOnObserver)
                    val upstream = subscribeOnObserver.d as bo.f_2
                    zn.a_2.d(upstream, task)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    kk.b_2.p(e)
                    cc.b_2.m(e)
                    val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                    wrapped.initCause(e)
                    throw wrapped
                }
                // The subscription is stored only if the set-up above returned without throwing.
                fragment.filterDisposable = subscription

                // The change is tracked after the request starts, with the same CHANGE_MAP source
                // written into the filter.
                fragment.mapTracker.track(
                    mapData.latitude,
                    mapData.longitude,
                    source
                )
                return Unit
            }
            12 -> {
                val action = p0 as DepartmentDetailAction

                val fragment = receiver as DepartmentDetailFragment

                val navController =
                    gk.e_2.m(fragment)

                // CloseDetail and BackToList are matched by equality and ShowWorkingHours by type.
                // Any other action does nothing.
                if (action == CloseDetail) {
                    navController
                        .g(R.id.departmentDetailFragment, true)
                } else if (action == BackToList) {
                    navController
                        .g(R.id.departmentsListFragment, true)
                } else if (action is ShowWorkingHours) {
                    navigateSafely(
                        navController,
                        WorkingHoursDirections(action.workingHours)
                    )
                }
                return Unit
            }
            13 -> {
                val phoneNumber = p0 as String
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                openDialer(
                    (receiver as DepartmentDetailFragment).requireContext(),
                    phoneNumber
                )
                return Unit
            }
            14 -> {
                val departmentId = p0 as String

                val _this = receiver as DepartmentSearchViewModel
                // Branch 14 emits the string unchanged into the view model's queries stream.
                _this.queries.onNext(departmentId)
                return Unit
            }
            15 -> {
                val query = p0 as String

                val viewModel = receiver as SearchViewModel
                // A submitted query is saved with the flag true before it is emitted, so branch 16
                // later reuses its text.
                val data = SearchQuery(query, true)
                viewModel.searchQuery = data
                viewModel.searchBus.queries.onNext(data)
                return Unit
            }
            16 -> {
                val isChecked = p0 as Boolean

                val viewModel = receiver as SearchViewModel
                val quality = viewModel.searchQuery.text
                // Branch 16 keeps the current text and replaces only the flag with the checkbox
                // state, saving the new query before emitting it.
                val data = SearchQuery(quality, isChecked)
                viewModel.searchQuery = data
                viewModel.searchBus.queries.onNext(data)
                return Unit
            }
            17 -> {
                // Branch 17 ignores p0 and reads the hint from the input binding at call time.
                val fragment = receiver as InputFragment
                val viewModel = fragment.viewModel
                val hint = fragment.binding.input.hint.toString()
                viewModel.hintTracker.send(hint)
                return Unit
            }
            18 -> {
                val xy = receiver as k6.g_2

                // Values are copied into a list while lock d is held, so the iteration below runs
                // outside the lock.
                val observers = xy.d.withLock {
                    xy.c.values
                        .toList()
                }
                val iterator = observers.iterator()
                if (iterator.hasNext()) {
                    iterator.next() as k6.k
                    throw NullPointerException()
                }
                return Unit
            }
            19 -> {
                val mapData = p0 as MapRegion

                val fragment = receiver as DepartmentsViewModel

                // Unlike branch 11, the updated filter is pushed straight to filterBus with no
                // disposal step, and the change is tracked with source MAP.
                fragment.filter.update(mapData)
                fragment.filterBus.updates.onNext(fragment.filter)
                // The pending search is rerun only while isActive returns true.
                if (fragment.pendingSearch.isActive()) {
                    fragment.search(fragment.pendingSearch)
                }
                fragment.mapTracker.track(
                    mapData.latitude,
                    mapData.longitude,
                    MapChangeSource.MAP
                )
                return Unit
            }
            20 -> {
                val dialog = receiver as InputDialog
                val value = dialog.viewModelLazy.value
                val hint: CharSequence? = dialog.binding.input.hint
                // The hint is nullable, and toString on a null hint sends the text "null".
                value.hintTracker.send(hint.toString())
                return Unit
            }
            21 -> {
                // Branch 21 returns a Boolean: true when the key event was used to insert text or
                // run a command.
                val it: KeyEvent = (p0 as o2.b_2).a
                val textFieldState = receiver as m0.f1_2
                val buffer = textFieldState.f
                val shouldHandleKeyEvents = textFieldState.d
                val keyboardText: m3.a_2? =
                    if (it.action == 0 && !Character.isISOControl(it.unicodeChar)) {
                        val deadKeyCombiner = textFieldState.i
                        val unicodeChar = it.unicodeChar
                        val codePoint: Int?
                        if ((unicodeChar and Int.MIN_VALUE) != 0) {
                            // A combining accent: kept until the next key press
                            deadKeyCombiner.a = unicodeChar and 0x7fffffff
                            codePoint = null
                        } else {
                            val pendingAccent = deadKeyCombiner.a
                            if (pendingAccent != null) {
                                deadKeyCombiner.a = null
                                // getDeadChar returns 0 when the pending accent and this key
                                // cannot combine, and then the plain key is used. In both cases
                                // the pending accent has already been cleared.
                                val deadChar = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                                codePoint = if (deadChar == 0) unicodeChar else deadChar
                            } else {
                                codePoint = unicodeChar
                            }
                        }
                        if (codePoint != null) {
                            // The text holds exactly one code point, built with appendCodePoint so
                            // that characters outside the basic plane are kept whole.
                            m3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                val handled =
                    when {
                        keyboardText != null -> {
                            // When shouldHandleKeyEvents is false, typed text is reported as
                            // unhandled and nothing is applied.
                            if (shouldHandleKeyEvents) {
                                textFieldState.a(kk.d_2.j(keyboardText))
                                // buffer.a is reset to null after text is applied.
                                buffer.a = null
                                true
                            } else false
                        }

                        // Events that produce no text reach the command lookup only when o2.c_2.c
                        // returns 2.
                        o2.c_2.c(it) == 2 -> {
                            val command = textFieldState.j.a(it)
                            // A command with b set runs only when shouldHandleKeyEvents is true. A
                            // command with b clear runs in any case.
                            if (command != null && (!command.b || shouldHandleKeyEvents)) {
                                // consumed starts as true and is passed into the command action.
                                // The branch returns whatever value the action leaves in it.
                                val consumed = Ref.BooleanRef()
                                consumed.element = true
                                val commandAction = b6.g_2(command, textFieldState, consumed, 14)

                                val state = textFieldState.c
                                val inputSession = textFieldState.g
                                val undoManager = textFieldState.a.d()
                                val inputSessionState = x0.l0_2(state, inputSession, undoManager, buffer)

                                commandAction.invoke(inputSessionState)

                                val stateTransformation = h3.l0_2.b(
                                    inputSessionState.f,
                                    state.b
                                )
                                val newText = inputSessionState.g
                                // Callback k is invoked when h3.l0_2.b returns false for the two
                                // selections or when the text differs from state.a.
                                if (!stateTransformation || newText != state.a) {
                                    textFieldState.k.invoke(
                                        m3.w_2.a(
                                            state,
                                            newText,
                                            inputSessionState.f,
                                            4
                                        )
                                    )
                                }
                                val selectionState = textFieldState.h
                                if (selectionState != null) {
                                    // e is set to true after every command run, whether or not the
                                    // text changed.
                                    selectionState.e = true
                                }
                                consumed.element
                            } else false
                        }

                        else -> false
                    }
                return handled
            }
            22 -> {
                val date = p0 as Date

                val viewModel = receiver as OrderDetailViewModel

                // The requestId value is passed as the second argument to all three date-change
                // handlers below.
                val disposables = viewModel.requestId

                val orderId = viewModel
                    .state
                    .value
                    .orderId
                // The orderId read from the current state is passed to dk.e_2.g before the request
                // is built.
                dk.e_2.g(orderId)

                // Only the order id and date are supplied; the seven remaining arguments are null.
                val cards = viewModel
                    .rescheduleDelivery
                    .execute(
                        orderId,
                        date,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )

                val cardsDataHandling =
                    applySchedulers(cards, viewModel.schedulers)

                val orderDataHandling = ho.b_2(
                    cardsDataHandling,
                    DateChangeConsumer(viewModel, disposables, 1),
                    1
                )

                val tracking = DateChangeFinisher(viewModel, disposables, 1)
                val order = ho.a_2(
                    1,
                    orderDataHandling,
                    tracking
                )

                val orderHandling = bo.c_2(
                    1,
                    DateChangeSuccess(viewModel, disposables, orderId, 0),
                    DateChangeConsumer(viewModel, disposables, 2)
                )
                // The observer is passed to order.b before it is added to compositeDisposable, and
                // isLoading becomes true only after both steps.
                order.b(orderHandling)

                viewModel.compositeDisposable.a(orderHandling)
                viewModel.isLoading.update(true)
                return Unit
            }
            23 -> {
                val query = p0 as String

                val vm = receiver as QueryViewModel
                // An empty query sends no event.
                if (query.isNotEmpty()) {
                    vm.sendEvent(SubmitQuery(query))
                }
                return Unit
            }
            24 -> {
                val department = p0 as Department

                val dialog = receiver as DepartmentPickerDialog
                val onDepartmentsChose = dialog.viewModelLazy.value

                // The selection is sent with the dialog's requestKey, and the dialog is dismissed
                // only after the event is sent.
                onDepartmentsChose.sendEvent(DepartmentSelected(department, dialog.requestKey))
                dialog.dismiss()
                return Unit
            }
            25 -> {
                val groupedItemIds = (p0 as c2.b_2).a

                val vm = receiver as s0.g_2

                // The lookup is cast to a nullable type, so when h returns null no launch happens.
                val dataStore = w2.l_2.h(vm, t0.f_2.a) as t0.e_2?

                if (dataStore != null) {
                    val addedItems = s0.f_2(vm, groupedItemIds)
                    es.e0_2.x(vm.C0(), null, a0.e_2(vm, groupedItemIds, dataStore, addedItems, null), 3)
                }
                return Unit
            }
            26 -> {
                val condition = p0 as Function1<*, *>

                (receiver as o0.a_2)
                    .b.a(condition)
                return Unit
            }
            27 -> {
                val phoneNumber = p0 as String

                val vm = receiver as PhoneInputViewModel

                // Branch 27 hands the entered number to onPhoneEntered unchanged.
                vm.onPhoneEntered(phoneNumber)
                return Unit
            }
            28 -> {
                val url = p0 as String

                val dialog = receiver as PaymentBottomDialog

                // The URL is handed to whichever activity handles a VIEW intent for it.
                dialog.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse(url)
                    )
                )
                return Unit
            }

            else -> {
                // This branch handles every dispatchId not matched above and reads p0 as an option
                // id.
                val itemId = p0 as String

                val vm = receiver as AddressOptionsViewModel

                // selectedOption becomes null when no option's value equals itemId. The mapper
                // still receives the id and the full option list.
                vm.selectedOption = vm.options.firstOrNull { it.value == itemId }

                val items = vm.optionsMapper.map(itemId, vm.options)
                val liveData = vm.state
                // i receives a new AddressOptionsState with the mapped items and true only when
                // d() returns non-null. Otherwise it receives null.
                liveData.i(
                    if (liveData.d() != null) {
                        AddressOptionsState(
                            items,
                            true
                        )
                    } else {
                        null
                    }
                )
                return Unit
            }
        }
    }
}
