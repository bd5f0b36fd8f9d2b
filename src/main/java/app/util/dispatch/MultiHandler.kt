/*
 * Serves many unrelated callback, mapper and factory interfaces through one object whose behaviour
 * depends on the integer kind and the untyped target given at construction. Each method casts
 * target to the type it expects, so an instance works only for the methods that match the target
 * it was built with; any other call fails with a ClassCastException. Some methods branch on kind
 * (apply, createModel, get, toString, getGrsUrl, the URL getters), and the rest ignore it.
 * setState is the only method here that reassigns target, and it shares the instance lock with
 * getState. Every descriptor-copy method returns this unchanged, so build yields target as it
 * stands.
 */
package app.util.dispatch

import activitystate.MotionState
import android.app.PendingIntent
import android.content.Context
import annotations.AnnotationSet
import cardevents.OrderCardListener
import collectionerrors.CollectionErrors
import com.elvevan.android.push_lite.di.component.LibComponent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.x_2
import com.huawei.hms.framework.network.grs.GrsClient
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult
import com.huawei.hms.location.entity.activity.DetectedActivity
import com.huawei.location.base.activity.callback.ARCallback
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability
import commonutil.Base64Codec
import commonutil.Guards
import componentaccess.ComponentHolder
import components.ComponentBox
import contexthandlers.ContextBoundHandler
import conversion.ValueConverter
import copying.CopyArgument
import app.departments.mapper.DepartmentMapper
import descriptors.BuiltDescriptor
import descriptors.DescriptorCopyBuilder
import descriptors.DescriptorSource
import descriptors.OwnerDescriptor
import descriptors.VisibilityLevel
import functional.ItemConsumer
import functional.ItemMapper
import geometry.VelocityPacking
import gmsclient.Checks
import gmsclient.ServiceClientBase
import http.ResponseConverter
import http.ServiceFactory
import httpbody.HttpResponseBody
import injection.DependencyFactory
import locationlog.LocationLog
import longcollections.GrowableLongList
import modelcreation.ModelFactory
import names.DeclarationName
import numbers.NumberConversions
import orders.OrderCard
import ordernavigation.OrderDetailsRoute
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pointer.PointerVelocityTracker
import preconditions.Failures
import providers.InstanceProvider
import pushapi.PushActionApi
import pushprefs.PushPreferences
import pushsetup.PushSettingsHolder
import pushstate.PushStateStore
import queuefactories.QueueRuntimeFactory
import registry.LazyRegistry
import ru.lanlalix.domain.entity.order.tiles.TileAction
import ru.lanlalix.domain.entity.order.tiles.TileCategory
import ru.lanlalix.domain.entity.order.tiles.TileType
import ru.lanlalix.features.departments.model.dto.DepartmentDto
import ru.lanlalix.features.order.search.SearchOrderFragment
import ru.lanlalix.features.order.tiles.data.dto.TileActionDto
import ru.lanlalix.features.order.tiles.data.dto.ObreToResponseDto
import runtime.QueueRuntime
import runtime.RuntimeSetting
import runtime.StorageRuntime
import runtimefactories.StorageRuntimeFactory
import scheduling.TaskQueue
import screenactions.ScreenItemAction
import screenitems.ScreenItem
import screenstate.ScreenViewModel
import searchorders.OpenOrderAction
import statehold.OwnedState
import statehold.StateOwner
import storage.StorageBackend
import stubs.StubDescriptor
import tasks.BackgroundTask
import tasks.BackgroundTaskImpl
import tasks.CompletionListener
import tasks.CompletionSource
import tilemapping.TileMapper
import app.tile.TileOrder
import tilemodels.ObreToPage
import tilesdata.ObreToRepository
import timing.TimeSource
import tracking.AxisVelocityTracker
import types.TypeReference
import ucslog.UcsLog
import units.PackedVelocity
import java.nio.charset.StandardCharsets
import java.security.cert.Certificate
import java.security.cert.CertificateEncodingException
import java.util.Optional

class MultiHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) :
    StateOwner,
    RemoteInvocation,
    CompletionListener,
    ItemConsumer,
    ValueConverter,
    DependencyFactory,
    ItemMapper,
    ModelFactory,
    ARCallback,
    DescriptorSource,
    DescriptorCopyBuilder,
    OrderCardListener,
    ResponseConverter {
    /**
     * Leaves target null, so this instance only suits methods that never read target or that
     * accept a null cast, such as build or getState.
     */
    constructor(kind: Int) : this(null, kind)

    /**
     * Stores only the factory as target under the given kind.
     */
    constructor(source: Any?, factory: DependencyFactory, kind: Int) : this(factory, kind)

    /**
     * Wraps the context in a ContextBoundHandler and fixes kind at 29.
     */
    constructor(context: Context) : this(ContextBoundHandler(context, 7, false), 29)

    /**
     * Creates a fresh PointerVelocityTracker as target, which calculateVelocity needs.
     */
    constructor() : this(PointerVelocityTracker(), 8)

    /**
     * Target becomes a new GrowableLongList holding a copy of the values, so later changes to the
     * caller's array do not reach it.
     */
    constructor(values: LongArray?) : this(copyLongList(values), 28)

    /**
     * Splits the packed limit into x and y, has each axis tracker compute its velocity capped by
     * that component, and packs the two results back into one Long.
     */
    fun calculateVelocity(maximumVelocity: Long): Long {
        val c = target as PointerVelocityTracker
        // Both components must be strictly positive. Zero, negative values and NaN all fail this
        // test, because a NaN comparison is false. For example, a limit of (1000, 0) is rejected.
        if (!(PackedVelocity.getX(maximumVelocity) > 0.0f) || !(PackedVelocity.getY(maximumVelocity) > 0.0f)) {
            Failures.throwIllegalArgument(
                "maximumVelocity should be a positive value. You specified=" + PackedVelocity.describe(maximumVelocity),
            )
        }
        // Both axis trackers are cast to AxisVelocityTracker, so PointerVelocityTracker must hold
        // that type for both axes.
        val xPixels = (c.horizontal as AxisVelocityTracker).computeVelocity(PackedVelocity.getX(maximumVelocity))
        val yPixels = (c.vertical as AxisVelocityTracker).computeVelocity(PackedVelocity.getY(maximumVelocity))
        return VelocityPacking.pack(xPixels, yPixels)
    }

    /**
     * Appends the JWS path to whatever GRS returns for the CDN key. Both branches build the same
     * string; only getGrsUrl tells kind 10 apart from the others.
     */
    override fun getJwsUrl(): String {
        return when (kind) {
            10 -> getGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws"
            else -> getGrsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws"
        }
    }

    /**
     * Sends the PendingIntent held in target to the bound service in a parcel, then completes the
     * task with a null result.
     */
    override fun accept(client: Any?, completion: Any?) {
        val completionSource = completion as CompletionSource
        val serviceClient: ServiceClientBase = client as PendingIntentClient
        val pendingIntent = target as PendingIntent
        // The intent is checked before it is written, so a missing intent fails here rather than
        // inside the parcel write.
        Checks.checkNotNull(pendingIntent)
        val service: x_2 = serviceClient.getService() as PendingIntentService
        val parcel = service.P()
        ParcelHelper.writeParcelable(parcel, pendingIntent)
        service.Q(parcel, 6)
        // The result is set only after the service call returns, so a throwing call leaves the
        // completion unset.
        completionSource.setResult(null)
    }

    /**
     * Kind 17 maps one department, kind 18 maps a whole ObreTo response to a page, and every other
     * kind maps a list of tile DTOs to tile actions.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            17 -> {
                val dto = o as DepartmentDto
                return (target as DepartmentMapper).map(dto)
            }

            18 -> {
                val dto = o as ObreToResponseDto
                val mapper = (target as ObreToRepository).mapper
                // Every order reuses the screen-level background image, because orders carry none
                // of their own. A null orders list gives an empty page rather than failing.
                val orders = dto.orders?.map { item ->
                    val image = dto.screenParams?.backgroundImage
                    TileOrder(
                        item.id.orEmpty(),
                        item.providerName.orEmpty(),
                        item.requestNumber.orEmpty(),
                        item.createdDate.orEmpty(),
                        mapper.imageMapper.map(image),
                    )
                } ?: emptyList()
                // Null counts go through NumberConversions.orZero, so a response without layout
                // numbers still builds a page.
                val columnCount = NumberConversions.orZero(dto.columnCount)
                val rowCount = NumberConversions.orZero(dto.rowCount)
                val pageTitle = dto.screenParams?.title.orEmpty()
                val pageSubtitle = dto.screenParams?.subtitle.orEmpty()
                return ObreToPage(orders, pageTitle, pageSubtitle, columnCount, rowCount)
            }

            else -> {
                // The input must be a List whose elements are all TileActionDto. Any other element
                // type fails the cast inside map.
                val dtos = o as List<*>
                val mapper = target as TileMapper
                return dtos.map { element ->
                    val dto = element as TileActionDto
                    val imageMapper = mapper.imageMapper
                    val action = dto.categoryName.orEmpty()
                    val type = dto.typeName.orEmpty()

                    // Type names match case-insensitively. For example, "pay_order" gives Pay,
                    // while an unknown name such as "BONUS" becomes Promo("BONUS") and keeps the
                    // raw name.
                    val tileType = when {
                        type.equals("RATE_COURIER", ignoreCase = true) -> TileType.Rate
                        type.equals("PAY_ORDER", ignoreCase = true) -> TileType.Pay
                        type.equals("RETURN_ORDER", ignoreCase = true) -> TileType.Return
                        else -> TileType.Promo(type)
                    }

                    // Only the ORDERS and PROMO categories, matched case-insensitively, produce a
                    // category. Any other or missing name gives null, and the whole tile is
                    // dropped.
                    val category = when {
                        action.equals("ORDERS", ignoreCase = true) -> TileCategory.Orders(tileType)
                        action.equals("PROMO", ignoreCase = true) -> TileCategory.Promo(tileType)
                        else -> null
                    }

                    // Builds the action only for a recognised category. With categoryName "promo"
                    // and typeName "rate_courier", the result carries Promo(Rate).
                    category?.let {
                        TileAction(
                            it,
                            dto.title.orEmpty(),
                            dto.subtitle.orEmpty(),
                            dto.tileColor.orEmpty(),
                            NumberConversions.orZero(dto.textColor),
                            imageMapper.map(dto.backgroundImage),
                            imageMapper.map(dto.unreadBackgroundImage),
                        )
                    }
                }.filterNotNull()
            }
        }
    }

    /**
     * Joins the GRS ROOT address with the credentials path. This path starts with a slash, unlike
     * the CDN path in getJwsUrl.
     */
    override fun getCredentialsUrl(): String {
        return when (kind) {
            10 -> getGrsUrl("ROOT") + "/tsms/v2/credentials"
            else -> getGrsUrl("ROOT") + "/tsms/v2/credentials"
        }
    }

    /**
     * Returns target unchanged. Because every with* method returns this, a chain of copy calls
     * ends with the same descriptor.
     */
    override fun build(): BuiltDescriptor? {
        return target as StubDescriptor?
    }

    override fun withKind(kind: Int): DescriptorCopyBuilder {
        return this
    }

    /**
     * Delegates to the wrapped converter and wraps its result in an Optional, so a null conversion
     * becomes an empty Optional.
     */
    override fun convert(value: Any?): Any? {
        val body = value as HttpResponseBody?
        return Optional.ofNullable((target as ResponseConverter).convert(body))
    }

    override fun onItemChecked(card: OrderCard, checked: Boolean) {
    }

    /**
     * Kind 20 builds a StorageRuntime from its factory's storage and time source. Every other kind
     * expects a QueueRuntimeFactory and passes its four queues, two settings and time source in
     * that order.
     */
    override fun createModel(): Any? {
        return when (kind) {
            20 -> {
                val factory = target as StorageRuntimeFactory
                StorageRuntime(factory.storage as StorageBackend, factory.timeSource as TimeSource)
            }

            else -> {
                val factory = target as QueueRuntimeFactory
                QueueRuntime(
                    factory.firstQueue as TaskQueue,
                    factory.secondQueue as TaskQueue,
                    factory.thirdQueue as TaskQueue,
                    factory.fourthQueue as TaskQueue,
                    factory.firstSetting as RuntimeSetting,
                    factory.secondSetting as RuntimeSetting,
                    factory.timeSource as TimeSource,
                )
            }
        }
    }

    /**
     * Takes the card's order id and asks the fragment's view model to open the order details
     * screen for it.
     */
    override fun onItemRemoved(card: OrderCard) {
        val viewModel = (target as SearchOrderFragment).viewModel
        val orderId = card.orderId
        viewModel.dispatch(OpenOrderAction(OrderDetailsRoute(orderId)))
    }

    /**
     * Synchronized with setState, so a reader never sees target halfway through a swap.
     */
    @Synchronized
    override fun getState(): OwnedState? {
        return target as OwnedState?
    }

    /**
     * Kind 13 returns a new, empty PushStateStore on every call. Kind 14 returns settings backed
     * by push preferences. Every other kind creates the PushActionApi from the provided
     * ServiceFactory.
     */
    override fun get(): Any? {
        return when (kind) {
            13 -> PushStateStore()

            14 -> {
                // Resolves the context lazily through the provider on each call, not at
                // construction.
                val context = (target as InstanceProvider).get() as Context
                val settingsHolder = PushSettingsHolder()
                val component = ComponentHolder.shared.obtain(context)
                val libComponent = (component.componentBox as ComponentBox).value as LibComponent
                val libContext = libComponent.context()
                // The library context is checked before PushPreferences is built, so a missing
                // context fails here.
                Guards.checkNotNull(libContext)
                settingsHolder.preferences = PushPreferences(libContext)
                settingsHolder
            }

            else -> {
                val factory = (target as InstanceProvider).get() as ServiceFactory
                val api = factory.create(PushActionApi::class.java)
                api as PushActionApi
            }
        }
    }

    override fun onReset() {
    }

    override fun withCache(): DescriptorCopyBuilder {
        return this
    }

    override fun withName(name: DeclarationName): DescriptorCopyBuilder {
        return this
    }

    override fun withSource(source: CopyArgument?): DescriptorCopyBuilder {
        return this
    }

    override fun withDefaults(): DescriptorCopyBuilder {
        return this
    }

    override fun withAll(): DescriptorCopyBuilder {
        return this
    }

    override fun withEmpty(): DescriptorCopyBuilder {
        return this
    }

    override fun withType(type: TypeReference): DescriptorCopyBuilder {
        return this
    }

    /**
     * Records the most probable activity's type. A null result, a null list or an empty list
     * leaves the stored type as it was.
     */
    override fun onActivityRecognition(result: ActivityRecognitionResult?) {
        val state = target as MotionState
        LocationLog.info("SDMSupportManager", "onActivityRecognition")
        if (result != null && result.probableActivities != null && result.probableActivities.size > 0) {
            val activity = result.probableActivities[0] as DetectedActivity?
            if (activity != null) {
                state.activityType = activity.type
            }
            // A still-state first guess falls back to the next most probable activity.
            if (state.activityType == 2 && result.probableActivities.size > 1) {
                val nextActivity = result.probableActivities[1] as DetectedActivity
                if (activity != null) {
                    state.activityType = nextActivity.type
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: success first, then cancellation, then an ApiException's own
     * status, then a generic failure status for any other exception.
     */
    override fun onComplete(task: BackgroundTask) {
        val resultHolder = target as StatusResultHolder
        if (task.isSuccessful()) {
            resultHolder.setResult(Status.f)
            return
        }
        // Only reached for unsuccessful tasks. The task must be a BackgroundTaskImpl for the
        // cancellation flag to be read.
        if ((task as BackgroundTaskImpl).canceled) {
            resultHolder.setFailure(Status.i)
            return
        }
        val exception = task.getException()
        if (exception is ApiException) {
            resultHolder.setFailure(exception.b)
            return
        }
        resultHolder.setFailure(Status.g)
    }

    override fun withInlined(): DescriptorCopyBuilder {
        return this
    }

    override fun withAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopyBuilder {
        return this
    }

    override fun withHidden(): DescriptorCopyBuilder {
        return this
    }

    override fun onSelectionCleared() {
    }

    /**
     * Kind 11 renders a certificate-chain header, kind 24 describes a registry, and every other
     * kind uses the default text.
     */
    override fun toString(): String {
        when (kind) {
            11 -> {
                val x5cList = target as Array<Certificate>
                var errorMsg: String? = null
                try {
                    val jsonTaHeader = JSONObject()
                    val x5cArray = JSONArray()
                    // Sets fixed algorithm and content-type fields first, then x5c and kid, and
                    // encodes the whole JSON object as the returned header.
                    jsonTaHeader.put("alg", "PS256")
                    jsonTaHeader.put("cty", "AndroidKS")
                    // At most the first three certificates of the chain go into the header.
                    val maxCertChainLen = if (x5cList.size <= 3) x5cList.size else 3
                    // Each certificate is Base64-encoded from its DER bytes. With five
                    // certificates only three are encoded; with two, both are.
                    for (i in 0 until maxCertChainLen) {
                        val base64Cert = Base64Codec.encode(2, x5cList[i].encoded)
                        x5cArray.put(base64Cert)
                    }
                    jsonTaHeader.put("x5c", x5cArray)
                    // The kid value is the encoded form of the small JSON object {"len":32}, not
                    // of any key material.
                    val kidMetadata = JSONObject()
                    kidMetadata.put("len", 32)
                    val kidBase64UrlStringEncoded =
                        Base64Codec.encode(10, kidMetadata.toString().toByteArray(StandardCharsets.UTF_8))
                    jsonTaHeader.put("kid", kidBase64UrlStringEncoded)
                    val taHeader =
                        Base64Codec.encode(10, jsonTaHeader.toString().toByteArray(StandardCharsets.UTF_8))
                    return taHeader
                } catch (e: JSONException) {
                    errorMsg = e.message
                } catch (e: UcsException) {
                    errorMsg = e.message
                } catch (e: CertificateEncodingException) {
                    errorMsg = e.message
                }
                // Any JSON, UCS or certificate-encoding failure ends here. The error is logged
                // with its message and an empty string is returned in place of a header.
                UcsLog.error("CredentialJws", "generate TAHeader exception: {0}", errorMsg)
                return ""
            }

            24 -> {
                val registry = target as LazyRegistry
                // Appends the registry's key set to its own text, for example "LazyRegistry@1a:
                // [a, b]".
                return registry.toString() + ": " + registry.entriesByKey.keys
            }

            else -> return super.toString()
        }
    }

    override fun withModality(modality: Int): DescriptorCopyBuilder {
        return this
    }

    /**
     * Releases the old state only when a different instance is passed; passing the current one
     * changes nothing. Target must already hold a non-null OwnedState, or the cast fails.
     */
    @Synchronized
    override fun setState(state: OwnedState) {
        val originalState = target as OwnedState
        if (originalState !== state) {
            originalState.release()
            target = state
        }
    }

    /**
     * Returns the GRS address for the HA key with nothing appended. Unlike the other URL getters,
     * it may pass a null result straight to the caller.
     */
    override fun getHaUrl(): String? {
        return when (kind) {
            10 -> getGrsUrl("HA")
            else -> getGrsUrl("HA")
        }
    }

    override fun withVisibility(visibility: VisibilityLevel): DescriptorCopyBuilder {
        return this
    }

    override fun withSignatureChange(): DescriptorCopyBuilder {
        return this
    }

    /**
     * Kind 10 resolves through a GrsCapability and every other kind through a GrsClient. Both use
     * the same service name and key, and log the URL they got back.
     */
    fun getGrsUrl(key: String): String? {
        when (kind) {
            10 -> {
                val url = (target as GrsCapability).synGetGrsUrl("com.huawei.tsms", key)
                UcsLog.info("OuterGrsUrlImpl", "synGetGrsUrl : {0}", url)
                return url
            }

            else -> {
                val url = (target as GrsClient).synGetGrsUrl("com.huawei.tsms", key)
                UcsLog.info("InnerGrsUrlImpl", "synGetGrsUrl : {0}", url)
                return url
            }
        }
    }

    override fun withParams(params: List<*>?): DescriptorCopyBuilder {
        return this
    }

    override fun withOwner(owner: OwnerDescriptor): DescriptorCopyBuilder {
        return this
    }

    /**
     * Stores the item in the view model under its id, then dispatches a ScreenItemAction for it
     * with the fixed code 29.
     */
    override fun accept(item: Any?) {
        val screenItem = item as ScreenItem
        val viewModel = target as ScreenViewModel
        viewModel.items.put(screenItem.id, screenItem)
        viewModel.dispatch(ScreenItemAction(screenItem, 29))
    }

    companion object {
        // Copies the values into a new growable list, inserting them at its current end.
        private fun copyLongList(values: LongArray?): GrowableLongList {
            // A null array gives an empty list created with 16. Otherwise the values are inserted
            // at the list's current count.
            val list: GrowableLongList
            if (values != null) {
                val elements = values.copyOf()
                list = GrowableLongList(elements.size)
                val index = list.count
                if (index < 0) {
                    CollectionErrors.throwIndexOutOfBounds("")
                }
                if (elements.size != 0) {
                    val required = elements.size + index
                    val content = list.content
                    // Grows to whichever is larger, the required size or one and a half times the
                    // current length. A length of 10 with 11 required gives 15; a length of 4 with
                    // 6 required gives 6.
                    if (content.size < required) {
                        list.content = content.copyOf(maxOf(required, content.size * 3 / 2))
                    }
                    val grown = list.content
                    val size = list.count
                    if (index != size) {
                        grown.copyInto(grown, elements.size + index, index, size)
                    }
                    elements.copyInto(grown, index, 0, elements.size)
                    // The count rises by the number of inserted values only after the copy, so the
                    // list never counts slots that are not yet filled.
                    list.count += elements.size
                }
            } else {
                list = GrowableLongList(16)
            }
            return list
        }
    }
}
