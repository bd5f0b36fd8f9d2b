/*
 * Bundles many unrelated callback roles into one class: the tag set at construction and the
 * untyped payload decide which behaviour a call performs and what the payload is cast to. The
 * roles cover a client connection state (connect, queue, disconnect, refresh), Rx consumers and
 * functions that build and cache location streams, big-endian header reads from an InputStream,
 * bottom-navigation tab switching, supertype scope lookup, plugin provider loading, measurement
 * session and log handling, and consent-source maps. Most methods cast the payload without
 * checking the tag, so a call only works on an instance whose payload has the type that method
 * expects; any other payload fails with ClassCastException. The session methods cooperate through
 * the persisted new-session flag: checkSessionExpiry and recordActivity set it, and startSession
 * clears it.
 */
package app.dispatch4

import adapters.FunctionAdapter
import android.app.ActivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import apicalls.PendingCall
import apiclient.ApiCallbacks
import apiclient.ApiMethod
import apiclient.ClientStateManager
import apiclient.ConnectingState
import apiclient.ConnectionState
import apiclient.StateMachine
import apiconfig.ApiDescriptor
import apiimpl.BaseClient
import bottomnav.SelectionListener
import bottomnavreselect.ReselectionHolder
import callables.TaggedCallable
import callbacks.ProviderCallback
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.common.ConnectionResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.huawei.hms.location.LocationRequest
import com.huawei.location.lite.common.plug.ProductId
import conversions.SourceAdapter
import defaults.EmptyCallbacks
import descriptors.ClassDescriptor
import errors.ThrowHelper
import eventlisteners.TaggedEventListener
import eventsink.EventSink
import eventsource.EventSource
import flowables.CreatedFlowable
import flowdefaults.FlowableDefaults
import gmslocation.GmsLastLocationSource
import gmslocation.GmsLocationClient
import gmslocation.GmsLocationUpdatesSource
import gmsservices.GmsServices
import graph.Neighbors
import hmsclient.HmsLocationClient
import hmslocation.HmsLastLocationSource
import hmslocation.HmsLocationUpdatesSource
import hmsservices.HmsServices
import imageheader.HeaderReader
import location.LocationProvider
import location.LocationTransforms
import locationaccess.LocationRequester
import logging.Logger
import mappers.TaggedMapper
import measurement.ConsentSettings
import measurement.ConsentSource
import measurement.ConsentStatus
import measurement.ConsentType
import measurement.ErrorEventReceiver
import measurement.EventLogger
import measurement.LogBridge
import measurement.LogChannel
import measurement.MeasurementService
import measurement.SessionTracker
import menu.MenuCallback
import menu.MenuModel
import observables.CallableObservable
import observables.DoOnEachObservable
import observables.TransformObservable
import operators.ChainedObservable
import pluginannotations.ProductPaths
import pluginloading.PluginServiceLoader
import pluginlog.PluginLog
import publishers.PublisherObservable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.domain.exceptions.NoNetworkException
import ru.lanlalix.features.profile.profile.delete.DeleteAccountBottomDialog
import ru.lanlalix.recipient.R
import scopeproviders.StaticScopeProvider
import scopes.StaticScope
import sources.TaggedSource
import stateupdates.StateUpdate
import tasks.TaskScheduler
import types.TypeInfo
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.WeakHashMap

/**
 * Every interface method is implemented on the same instance, so which ones are meaningful depends
 * on the constructor used. The constructors that take no tag argument fix it themselves (2, 4, 11,
 * 19 or 21), while the two tag-taking constructors leave it to the caller.
 */
class TaggedHandler : Consumer<Any?>, ErrorEventReceiver, HeaderReader, ConnectionState, MenuCallback, Neighbors<Any?>, Function<Any?, Any?> {

    // Selects which of the merged behaviours this instance performs
    @JvmField
    public val tag: Int

    /**
     * Holds the object the active behaviour works on, for example a ClientStateManager, an
     * InputStream, a LocationProvider, a SessionTracker or an EnumMap of consent sources; each
     * method casts it to its own type.
     */
    @JvmField
    public var payload: Any? = null

    /**
     * General constructor used elsewhere in this class, for example TaggedHandler(provider, 12) in
     * apply and TaggedHandler(status, 5) in fromString.
     */
    constructor(payload: Any?, tag: Int) {
        this.tag = tag
        this.payload = payload
    }

    /**
     * Stores only the scheduler under tag 21; the callbacks argument is not kept.
     */
    constructor(scheduler: TaskScheduler, callbacks: ApiCallbacks) {
        tag = 21
        payload = scheduler
    }

    /**
     * Keeps the state machine behind a WeakReference so this handler does not keep it alive;
     * begin() skips the refresh once it has been collected.
     */
    constructor(stateMachine: StateMachine) {
        tag = 19
        payload = WeakReference(stateMachine)
    }

    // Tag 16 holds a weak set, tag 23 nothing, every other tag a consent source map
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            // A set backed by WeakHashMap drops an element once nothing else references it.
            16 -> payload = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
            23 -> {}
            else -> payload = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        }
    }

    /**
     * tag and payload are assigned before the listener is registered, so if the event source calls
     * back through this instance straight away, both fields are already set.
     */
    constructor(events: EventSource, sink: EventSink) {
        tag = 11
        payload = sink
        events.addListener(TaggedEventListener(this, 1))
    }

    /**
     * Copies the entries into a fresh EnumMap owned by this handler, so later puts through
     * setSource or setSourceFromPriority do not change the caller's map. The unchecked cast
     * assumes the keys are ConsentType and the values ConsentSource.
     */
    constructor(map: EnumMap<*, *>) {
        tag = 4
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        payload = copy
        @Suppress("UNCHECKED_CAST")
        copy.putAll(map as Map<ConsentType, ConsentSource>)
    }

    /**
     * Tag 2 pairs with accept, which passes an error message to this function.
     */
    constructor(function: Function1<*, *>) {
        tag = 2
        payload = function
    }

    /**
     * Moves the manager into a ConnectingState while holding its lock, so no other thread sees a
     * half-switched state. signalAll then wakes every thread waiting on the manager's condition so
     * it can re-check the new state.
     */
    override fun connect() {
        val manager = payload as ClientStateManager
        val lock = manager.lock
        lock.lock()
        try {
            // All constructor arguments are read from the manager itself, so the new state shares
            // the manager's lock and settings.
            manager.state = ConnectingState(manager, manager.settings, manager.apiFlags, manager.availability, manager.clientBuilder, lock, manager.context)
            manager.state.begin()
            manager.condition.signalAll()
        } finally {
            // Unlocks the same lock object read into lock above; the finally block releases it
            // even if begin() throws.
            manager.lock.unlock()
        }
    }

    /**
     * Tag 2 treats the input as an error, and every other tag treats it as a location fix to cache
     * on the provider. Tags 12 and 13 are the ones apply creates for the last-location chains.
     */
    public override fun accept(target: Any?) {
        when (tag) {
            2 -> {
                val e = target as Throwable
                Logger.tree.logThrowable(e)
                // A NoNetworkException is logged but not passed to the callback, so the function
                // only receives messages from other failures.
                if (e !is NoNetworkException) {
                    @Suppress("UNCHECKED_CAST")
                    (payload as (Any?) -> Any?).invoke(e.localizedMessage)
                }
            }
            // Tag 12 and the else branch do the same thing, so tag 13 and any other tag also store
            // the location.
            12 -> {
                val location = target as LatLon
                (payload as LocationProvider).lastLocation = location
            }
            else -> {
                val location = target as LatLon
                (payload as LocationProvider).lastLocation = location
            }
        }
    }

    /**
     * Turns the Boolean into an Observable of locations. When it is true, the result is the cached
     * fix if there is one, otherwise a live updates stream. When it is false, it is a one-shot
     * last-location lookup whose result is stored back on the provider. The payload must be a
     * LocationRequester, and the provider's services and request must match its variant, or the
     * casts fail.
     */
    public override fun apply(t: Any?): Any? {
        val granted = t as Boolean
        val provider = (payload as LocationRequester).provider
        if (granted) {
            val location = provider.cachedLocation()
            // A cached fix short-circuits the whole chain: the caller gets a single-value
            // observable and no location client is touched.
            if (location != null) {
                val callable = TaggedCallable(location, 11)
                return CallableObservable(callable)
            }
            val observable: PublisherObservable
            // Variant 0 uses the Huawei location client, any other the Google one
            when (provider.variant) {
                0 -> {
                    val client = (provider.services as HmsServices).locationClient as HmsLocationClient
                    val request = provider.request as LocationRequest
                    // The updates source wraps the fused client and request, then flows through a
                    // mapping step and then a step built from ProviderCallback before being
                    // exposed as an Observable.
                    val updatesSource = HmsLocationUpdatesSource(client.fusedClient, request)
                    val bufferSize = FlowableDefaults.bufferSize
                    com.google.crypto.tink.shaded.protobuf.a_2.o(1, "mode is null")
                    val flowable = CreatedFlowable(updatesSource)
                    val adapter = SourceAdapter(flowable, 1)
                    val mapper = TaggedMapper(14)
                    val mapFunction = FunctionAdapter(mapper, 17)
                    // The mapped stream is chained again with the provider callback so each update
                    // reaches the provider after mapping.
                    val mapped = ChainedObservable(adapter, mapFunction, 1)
                    val callback = ProviderCallback(provider, 11)
                    val callbackFunction = FunctionAdapter(callback, 18)
                    val chained = ChainedObservable(mapped, callbackFunction, 0)
                    observable = PublisherObservable(chained)
                }
                else -> {
                    val client = (provider.services as GmsServices).locationClient as GmsLocationClient
                    val request = provider.request as com.google.android.gms.location.LocationRequest
                    val updatesSource = GmsLocationUpdatesSource(client.fusedClient, request)
                    val bufferSize = FlowableDefaults.bufferSize
                    com.google.crypto.tink.shaded.protobuf.a_2.o(1, "mode is null")
                    val flowable = CreatedFlowable(updatesSource)
                    val adapter = SourceAdapter(flowable, 1)
                    val mapper = TaggedMapper(15)
                    val mapFunction = FunctionAdapter(mapper, 19)
                    val mapped = ChainedObservable(adapter, mapFunction, 1)
                    val callback = ProviderCallback(provider, 12)
                    val callbackFunction = FunctionAdapter(callback, 20)
                    val chained = ChainedObservable(mapped, callbackFunction, 0)
                    observable = PublisherObservable(chained)
                }
            }
            return observable
        }
        // This path asks only for the last known location, not a stream of updates.
        val result: DoOnEachObservable
        when (provider.variant) {
            0 -> {
                val client = (provider.services as HmsServices).locationClient as HmsLocationClient
                val lastLocationSource = HmsLastLocationSource(client.fusedClient)
                val source = TaggedSource(lastLocationSource, 26)
                val adapter = SourceAdapter(source, 0)
                val publisherObservable = PublisherObservable(adapter)
                val transform = LocationTransforms.forHuawei
                val transformed = TransformObservable(publisherObservable, transform, 1)
                // A TaggedHandler with tag 12 is used as the onNext consumer, so accept writes
                // each emitted LatLon into provider.lastLocation. The error and complete callbacks
                // are the shared empty ones.
                val consumer = TaggedHandler(provider, 12)
                val onError = EmptyCallbacks.consumer
                val onComplete = EmptyCallbacks.action
                result = DoOnEachObservable(transformed, consumer, onError, onComplete)
            }
            else -> {
                val client = (provider.services as GmsServices).locationClient as GmsLocationClient
                val lastLocationSource = GmsLastLocationSource(client.fusedClient)
                val source = TaggedSource(lastLocationSource, 26)
                val adapter = SourceAdapter(source, 0)
                val publisherObservable = PublisherObservable(adapter)
                val transform = LocationTransforms.forGoogle
                val transformed = TransformObservable(publisherObservable, transform, 1)
                // Tag 13 falls into accept's else branch, which stores the location exactly as tag
                // 12 does.
                val consumer = TaggedHandler(provider, 13)
                val onError = EmptyCallbacks.consumer
                val onComplete = EmptyCallbacks.action
                result = DoOnEachObservable(transformed, consumer, onError, onComplete)
            }
        }
        return result
    }

    /**
     * Every call made through this state fails at once with IllegalStateException; only enqueue
     * accepts calls here.
     */
    public override fun execute(call: ApiMethod): ApiMethod {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    /**
     * Handles only events with an empty or null source; any non-empty source throws before
     * anything is logged. The bundle is logged as an "_err" event under the "auto" origin, stamped
     * with the current wall-clock time.
     */
    public override fun onErrorEvent(bundle: Bundle, source: String?, name: String?) {
        val eventLogger = payload as EventLogger
        if (!TextUtils.isEmpty(source)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        eventLogger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    /**
     * Queues the call on the client's pending list and hands back the same object, so the caller
     * can keep a reference to it.
     */
    public override fun enqueue(call: PendingCall): ApiMethod {
        (payload as ClientStateManager).clientImpl.pendingCalls.add(call)
        return call
    }

    /**
     * Returns one scope per direct supertype that resolves to a class, in supertype order. A
     * supertype is skipped when it has no declaration, when the declaration's original is not a
     * ClassDescriptor, or when the scope provider returns null. A class with no such supertypes
     * yields an empty list.
     */
    public override fun getNeighbors(target: Any?): Iterable<Any?> {
        val scopeProvider = payload as StaticScopeProvider
        val supertypes = (target as ClassDescriptor).getTypeConstructor().getSupertypes()
        val list = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        for (supertype in supertypes as Iterable<TypeInfo>) {
            val declaration = supertype.getConstructor().getDeclaration()
            var scope: StaticScope? = null
            val original = if (declaration != null) declaration.getOriginal() else null
            val classDescriptor = if (original is ClassDescriptor) original else null
            if (classDescriptor != null) {
                scope = scopeProvider.scopeFor(classDescriptor)
            }
            if (scope != null) {
                list.add(scope)
            }
        }
        return list
    }

    public override fun onConnected(bundle: Bundle?) {
    }

    /**
     * Combines two bytes in big-endian order: bytes 0x12 then 0x34 give (0x12 shl 8) or 0x34 =
     * 0x1234 = 4660. Kotlin applies the infix calls left to right, so the shift happens before the
     * or. Either read can throw EndOfFileException.
     */
    public override fun getUInt16(): Int {
        return getUInt8().toInt() shl 8 or getUInt8().toInt()
    }

    /**
     * Handles a bottom-navigation tap. Tapping the tab that is already selected, when a
     * reselection listener is set, pops that tab's nav graph back to its start destination and
     * returns true. Otherwise the selection listener, if present, switches the visible
     * NavHostFragment. With no selection listener it returns false.
     */
    public override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val navigationView = payload as BottomNavigationView
        if (navigationView.reselectedListener != null && item.itemId == navigationView.selectedItemId) {
            val reselectHolder = navigationView.reselectedListener as ReselectionHolder
            val tagsById = reselectHolder.tagsById as SparseArray<*>
            // The fragment is found through the tag stored for this menu item id; the cast fails
            // if no NavHostFragment has that tag.
            val reselected = (reselectHolder.fragmentManager as FragmentManager).findFragmentByTag(tagsById.get(item.itemId) as String?)
            val navController = (reselected as NavHostFragment).navController
            // Passing false keeps the start destination itself on the stack, so the tab shows its
            // root screen.
            navController.popBackStack(navController.graph.startDestinationId, false)
            return true
        }
        val selectedListener = navigationView.selectedListener
        if (selectedListener != null) {
            val listener = selectedListener as SelectionListener
            val onItemSelected = listener.onItemSelected
            val fragmentManager = listener.fragmentManager
            val tagsById = listener.tagsById
            val selectedTag = listener.selectedTag
            val firstFragmentTag = listener.firstFragmentTag
            val isOnFirstFragment = listener.isOnFirstFragment
            val selectedNavController = listener.selectedNavController
            // The user's callback runs before the fragment switch, and it runs even when the
            // switch is skipped below.
            onItemSelected.invoke(item)
            // Fragment transactions are skipped once the manager has saved its state; in that
            // case, and when the tab does not change, the method returns true.
            if (!fragmentManager.isStateSaved) {
                val newlySelectedTag = tagsById.get(item.itemId) as String?
                if (selectedTag.element != newlySelectedTag) {
                    // Each switch adds one back-stack entry named after the first fragment's tag.
                    // Popping that name inclusively first means at most one such entry exists, so
                    // Back returns to the first tab.
                    fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    val fragment = fragmentManager.findFragmentByTag(newlySelectedTag) as NavHostFragment
                    // Choosing the first tab needs no transaction, because the pop above already
                    // brought it back.
                    if (firstFragmentTag != newlySelectedTag) {
                        val transaction = fragmentManager.beginTransaction()
                        transaction.setCustomAnimations(
                            R.anim.nav_default_enter_anim,
                            R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim,
                            R.anim.nav_default_pop_exit_anim
                        )
                        transaction.attach(fragment)
                        transaction.setPrimaryNavigationFragment(fragment)
                        val size = tagsById.size()
                        for (i in 0 until size) {
                            tagsById.keyAt(i)
                            if ((tagsById.valueAt(i) as String?) != newlySelectedTag) {
                                // Inside the loop, the fragment detached is always the first tab's
                                // fragment, looked up again on each matching entry; the !! throws
                                // if it is missing.
                                val firstFragment = fragmentManager.findFragmentByTag(firstFragmentTag)!!
                                transaction.detach(firstFragment)
                            }
                        }
                        transaction.addToBackStack(firstFragmentTag)
                        transaction.setReorderingAllowed(true)
                        transaction.commit()
                    }
                    // The shared holders are updated after the switch so later taps compare
                    // against the new tab.
                    selectedTag.element = newlySelectedTag
                    isOnFirstFragment.element = newlySelectedTag == firstFragmentTag
                    selectedNavController.i(fragment.navController)
                    return false
                }
            }
            return true
        }
        return false
    }

    public override fun onConnectionSuspended(i: Int) {
    }

    /**
     * Returns the next byte as 0 to 255. End of stream (-1) throws EndOfFileException, so callers
     * never see -1.
     */
    public override fun getUInt8(): Short {
        val read = (payload as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    public override fun disconnect(): Boolean {
        return true
    }

    public override fun onConnectionFailed(result: ConnectionResult, api: ApiDescriptor, optional: Boolean) {
    }

    /**
     * Tag 17 disconnects every client and clears the client's scopes to the empty set. Any other
     * tag expects the WeakReference set up by the StateMachine constructor and refreshes the
     * machine if it is still alive.
     */
    public override fun begin() {
        when (tag) {
            17 -> {
                val manager = payload as ClientStateManager
                for (client in manager.clients.values) {
                    (client as BaseClient).disconnect()
                }
                manager.clientImpl.scopes = Collections.EMPTY_SET
            }
            else -> {
                val stateMachine = (payload as WeakReference<*>).get() as StateMachine?
                if (stateMachine != null) {
                    stateMachine.refresh()
                }
            }
        }
    }

    public override fun onMenuModeChange(menu: MenuModel) {
    }

    /**
     * Keeps reading until byteCount bytes are filled or the stream ends, because a single read may
     * return fewer. For example, byteCount 10 with reads of 4 and then -1 returns 4. It throws
     * EndOfFileException only when the stream ends before any byte is read; a byteCount of 0
     * returns 0 without touching the stream.
     */
    override fun read(byteCount: Int, buffer: ByteArray): Int {
        val stream = payload as InputStream
        var total = 0
        var lastRead = 0
        while (total < byteCount) {
            lastRead = stream.read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        if (total == 0 && lastRead == -1) {
            throw EndOfFileException()
        }
        return total
    }

    /**
     * Pushes the formatted text and the fill flag to the dialog's view model before logging all
     * three values, so the UI update does not depend on logging.
     */
    fun onMaskChanged(extractedValue: String, formattedValue: String, tailPlaceholder: String, maskFilled: Boolean) {
        val viewModel = (payload as DeleteAccountBottomDialog).viewModel
        viewModel.update(StateUpdate(5, formattedValue, viewModel, maskFilled))
        Logger.tree.logMessage("maskFilled - $maskFilled, extracted - $extractedValue, formatted - $formattedValue")
    }

    /**
     * Fills the loader's product-path map on first use from the annotated Int fields of ProductId,
     * then resolves each class name listed under key 102 into a provider instance.
     */
    fun loadProviders() {
        val loader = payload as PluginServiceLoader
        @Suppress("UNCHECKED_CAST")
        val productPaths = loader.productPaths as LinkedHashMap<Any?, Any?>
        // The scan runs only while the map is empty, so paths found earlier are reused.
        if (productPaths.isEmpty()) {
            val fields = ProductId::class.java.declaredFields
            try {
                for (field in fields) {
                    val annotation = field.getAnnotation(ProductPaths::class.java)
                    val name = field.name
                    // The scan stops at the first field that is not an Int or has no ProductPaths
                    // annotation, and at the first annotation with no paths; later fields are not
                    // read. For static fields the argument passed to get is ignored.
                    if (field.get(name) !is Int || annotation == null) break
                    val paths = annotation.paths
                    if (paths == null || paths.isEmpty()) break
                    if (field.get(name) is Int) {
                        productPaths.put(field.get(name) as Int, Arrays.asList(*paths))
                    }
                }
            } catch (e: IllegalAccessException) {
                PluginLog.log("PluginServiceLoader", "parserProductId")
            }
        }
        val mutableList = ArrayList<Any?>()
        val paths = productPaths.get(102) as List<*>?
        if (paths != null && !paths.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            for (s in paths as List<String>) {
                val serviceClass = loader.serviceClass as Class<*>
                @Suppress("UNCHECKED_CAST")
                val cache = loader.providers as LinkedHashMap<Any?, Any?>
                // Instances already in the providers cache are reused without loading the class
                // again.
                var provider = cache.get(s)
                if (provider == null) {
                    provider = null
                    var cls: Class<*>?
                    try {
                        cls = Class.forName(s)
                    } catch (e: ClassNotFoundException) {
                        PluginLog.log("PluginServiceLoader", "Provider $s not found")
                        cls = null
                    }
                    // A class that exists but does not implement the service type is logged and
                    // treated as not found.
                    if (cls != null && !serviceClass.isAssignableFrom(cls)) {
                        PluginLog.log("PluginServiceLoader", "Provider $s not a subtype")
                        cls = null
                    }
                    if (cls != null) {
                        try {
                            provider = serviceClass.cast(cls.newInstance())
                        } catch (e: IllegalAccessException) {
                            PluginLog.log("PluginServiceLoader", "Provider$s IllegalAccessException ")
                        } catch (e: InstantiationException) {
                            PluginLog.log("PluginServiceLoader", "Provider$s InstantiationException ")
                        }
                    }
                    // The outcome is cached under the class name, including null when loading
                    // failed.
                    cache.put(s, provider)
                }
                mutableList.add(provider)
            }
        }
        if (!mutableList.isEmpty()) {
            val iterator = mutableList.iterator()
            if (iterator.hasNext()) {
                throw ThrowHelper.fail(iterator)
            }
        }
    }

    /**
     * On the worker thread, checks whether the session has expired at the current time. If it has,
     * it marks a new session as pending and starts one right away only when the process reports
     * foreground importance. Otherwise the flag stays set, and the next recordActivity call starts
     * the session.
     */
    fun checkSessionExpiry() {
        val tracker = payload as SessionTracker
        tracker.checkOnWorkerThread()
        val service = tracker.service as MeasurementService
        val persistedConfig = service.persistedConfig
        MeasurementService.ensurePersistedConfig(persistedConfig)
        if (persistedConfig.isSessionExpired(System.currentTimeMillis())) {
            val config = service.persistedConfig
            MeasurementService.ensurePersistedConfig(config)
            config.newSessionFlag.set(true)
            val processInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, which matches
            // the foreground message logged below.
            if (processInfo.importance == 100) {
                val logger = service.logger
                MeasurementService.ensureLogger(logger)
                logger.debug.write("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Picks a logger channel from level, then formats the message with 0 to 3 list arguments.
     * Levels 1, 2, 4 and 5 map to verbose, error, debug and warning; every other level, including
     * 3, goes to info. For error and warning, monitored picks the monitored channel first, then
     * reported false picks the unreported one, else the plain one.
     */
    fun logAtLevel(level: Int, s: String?, list: List<*>, monitored: Boolean, reported: Boolean) {
        val bridge = payload as LogBridge
        val index = level - 1
        val channel: LogChannel
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        val logger = (bridge.service as MeasurementService).logger
                        MeasurementService.ensureLogger(logger)
                        channel = logger.info
                    } else if (monitored) {
                        val logger = (bridge.service as MeasurementService).logger
                        MeasurementService.ensureLogger(logger)
                        channel = logger.warningMonitored
                    } else if (!reported) {
                        val logger = (bridge.service as MeasurementService).logger
                        MeasurementService.ensureLogger(logger)
                        channel = logger.warningUnreported
                    } else {
                        val logger = (bridge.service as MeasurementService).logger
                        MeasurementService.ensureLogger(logger)
                        channel = logger.warning
                    }
                } else {
                    val logger = (bridge.service as MeasurementService).logger
                    MeasurementService.ensureLogger(logger)
                    channel = logger.debug
                }
            } else if (monitored) {
                val logger = (bridge.service as MeasurementService).logger
                MeasurementService.ensureLogger(logger)
                channel = logger.errorMonitored
            } else if (!reported) {
                val logger = (bridge.service as MeasurementService).logger
                MeasurementService.ensureLogger(logger)
                channel = logger.errorUnreported
            } else {
                val logger = (bridge.service as MeasurementService).logger
                MeasurementService.ensureLogger(logger)
                channel = logger.error
            }
        } else {
            val logger = (bridge.service as MeasurementService).logger
            MeasurementService.ensureLogger(logger)
            channel = logger.verbose
        }
        // Only lists of size 1, 2 or 3 are passed on. An empty list, or one with more than 3
        // items, writes just the message, and the extra arguments are dropped.
        val size = list.size
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.write(s)
                    return
                }
                channel.writeWithThreeArgs(s, list.get(0), list.get(1), list.get(2))
                return
            }
            // This channel method takes the two arguments before the message, unlike
            // writeWithThreeArgs.
            channel.writeWithTwoArgs(list.get(0), list.get(1), s)
            return
        }
        channel.writeWithArg(list.get(0), s)
    }

    /**
     * Skips up to total bytes and returns how many were skipped; a negative total returns 0. When
     * the stream's skip makes no progress, one byte is read instead, so the loop stops only at end
     * of stream or when done. For example, total 5 with skip returning 0 and then 4 reads one
     * byte, skips 4 and returns 5.
     */
    public override fun skip(total: Long): Long {
        val stream = payload as InputStream
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        return total - remaining
    }

    /**
     * Records activity at time j (milliseconds, as passed on to startSession). Expiry is checked
     * before lastActivityTime is updated to j. An expired session sets the new-session flag and
     * resets the session store, and the flag, whether set here or earlier by checkSessionExpiry,
     * starts a session at j.
     */
    fun recordActivity(j: Long) {
        val tracker = payload as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        val service = tracker.service as MeasurementService
        val persistedConfig = service.persistedConfig
        MeasurementService.ensurePersistedConfig(persistedConfig)
        if (persistedConfig.isSessionExpired(j)) {
            MeasurementService.ensurePersistedConfig(persistedConfig)
            persistedConfig.newSessionFlag.set(true)
            service.sessionStore().resetSession()
        }
        MeasurementService.ensurePersistedConfig(persistedConfig)
        persistedConfig.lastActivityTime.set(j)
        if (persistedConfig.newSessionFlag.get()) {
            startSession(j)
        }
    }

    /**
     * Under tag 4 this serialises the consent-source map: the literal "1" followed by one code per
     * ConsentType in enum order, with UNSET standing in for a missing entry. With three types and
     * only one set, the result is "1" plus that code and two UNSET codes. Other tags use the
     * default Object text.
     */
    override fun toString(): String {
        if (tag == 4) {
            val stringBuilder = StringBuilder("1")
            for (key in ConsentType.values()) {
                var step = (payload as EnumMap<*, *>).get(key) as ConsentSource?
                if (step == null) {
                    step = ConsentSource.UNSET
                }
                stringBuilder.append(step.code)
            }
            return stringBuilder.toString()
        } else {
            return super.toString()
        }
    }

    // Maps a priority code to the source it stands for
    fun setSourceFromPriority(type: ConsentType, paramInt: Int) {
        // -30 maps to TCF, -20 and 0 to API, 30 to INITIALIZATION and -10 to MANIFEST; any other
        // code stores UNSET, so the type is always given an entry.
        var status: ConsentSource = ConsentSource.UNSET
        if (paramInt != -30) {
            if (paramInt != -20 && paramInt != 0) {
                if (paramInt == 30) {
                    status = ConsentSource.INITIALIZATION
                } else if (paramInt == -10) {
                    status = ConsentSource.MANIFEST
                }
            } else {
                status = ConsentSource.API
            }
        } else {
            status = ConsentSource.TCF
        }
        @Suppress("UNCHECKED_CAST")
        (payload as EnumMap<ConsentType, ConsentSource>).put(type, status)
    }

    /**
     * Does nothing unless the service is enabled. The session id is j divided by 1000 with integer
     * division, so j = 5250 gives id 5. The id is stored in the config, set as the "_sid" user
     * property and sent with an "_s" event, and the new-session flag is cleared so recordActivity
     * will not start another one.
     */
    fun startSession(j: Long) {
        val tracker = payload as SessionTracker
        tracker.checkOnWorkerThread()
        val service = tracker.service as MeasurementService
        if (service.isEnabled()) {
            val persistedConfig = service.persistedConfig
            MeasurementService.ensurePersistedConfig(persistedConfig)
            persistedConfig.lastActivityTime.set(j)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = service.logger
            MeasurementService.ensureLogger(logger)
            logger.debug.writeWithArg(elapsedRealtime, "Session started, time")
            val l = j / 1000L
            val eventLogger = service.eventLogger
            MeasurementService.ensureEventLogger(eventLogger)
            eventLogger.setUserProperty(j, l, "auto", "_sid")
            MeasurementService.ensurePersistedConfig(persistedConfig)
            persistedConfig.sessionId.set(l)
            persistedConfig.newSessionFlag.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", l)
            MeasurementService.ensureEventLogger(eventLogger)
            eventLogger.logInternalEvent(j, bundle, "auto", "_s")
            val ffr = persistedConfig.ffrValue.get()
            // The "_ssr" event is only logged when a non-empty stored ffr value exists, and it
            // carries that value as "_ffr".
            if (!TextUtils.isEmpty(ffr)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", ffr)
                MeasurementService.ensureEventLogger(eventLogger)
                eventLogger.logInternalEvent(j, bundle2, "auto", "_ssr")
            }
        }
    }

    /**
     * Overwrites any earlier source for the type; the payload must be the EnumMap set up by the
     * tag-taking or map-copying constructor.
     */
    public fun setSource(type: ConsentType, source: ConsentSource) {
        @Suppress("UNCHECKED_CAST")
        (payload as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    companion object {
        @JvmStatic
        public fun fromString(s: String?): TaggedHandler {
            // Only a string of exactly one character is parsed through ConsentSettings.fromChar.
            // Null, empty or longer input leaves UNINITIALIZED, and the status is wrapped as a
            // tag-5 handler.
            var status: ConsentStatus? = ConsentStatus.UNINITIALIZED
            if (!TextUtils.isEmpty(s) && s!!.length <= 1) {
                status = ConsentSettings.fromChar(s[0])
            }
            return TaggedHandler(status, 5)
        }
    }
}
