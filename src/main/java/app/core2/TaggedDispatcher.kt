/*
 * Packs many unrelated callbacks into one class. Each constructor sets a numeric kind and fills
 * two untyped slots, and each interface method casts those slots to the types it needs, so a
 * method works only on an instance built by the matching constructor. Callers pick a behaviour by
 * choosing a constructor and then pass the instance to an API that expects one of the implemented
 * interfaces. The kind is read only by the single-int constructor and by get(); every other method
 * relies on its casts, so calling it on a mismatched instance fails with ClassCastException.
 */
package app.core2

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseArray
import android.util.Xml

import androidx.work.s_2
import androidx.work.u_2
import androidx.work.v_2
import androidx.work.w_2

import api.RegistrationApi

import atomics.TaggedCounter

import blocks.ScrollBlock
import blocks.ScrollScopeHolder

import cache.SettingsStore

import com.elvevan.android.push_lite.di.component.PushComponent

import constraints.ConstraintAttributes
import constraints.ConstraintEntry
import constraints.ConstraintGroup

import containers.EmptyCollections
import containers.LinkedObjectSet
import containers.ObjectIntCounter

import control.SettingsController

import emoji.EmojiCallback
import emoji.EmojiImageSpan
import emoji.EmojiMetadata
import emoji.UnprecomputedSpannable

import events.EventConsumer

import factories.ObjectFactory

import fetch.SettingsFetch

import flows.AsyncFlow
import flows.Collector

import foundation.InteractionNode
import foundation.PriorityLevel
import foundation.ScrollInput
import foundation.TaggedAction

import futures.SettableResult

import http.Failures
import http.ParsedResponse
import http.PendingCall
import http.ResponseCallback
import http.RestClient

import imaging.DecodeListener
import imaging.MarkableBufferedStream

import inject.InstanceSource

import layout.LayoutConfig
import layout.SlotIdSet
import layout.SlotReusePolicy

import lazylayout.ItemContentFactory

import locks.HeldLock

import messaging.RpcClient
import messaging.RpcExecutor
import messaging.RpcResultStep

import model.AppRequest

import modules.ApplicationContextModule

import names.SymbolName

import providers.ValueProvider

import pushapi.PushDependency

import pushdi.PushModule

import recycling.BitmapRecycler

import registry.ServiceRegistry

import remote.RemoteRepository

import repositories.CachedRepository

import safety.CheckedCollector

import schedulers.TaskScheduler

import scrolling.ScrollContinuation
import scrolling.ScrollHandler

import scrollstate.ScrollController

import signatures.MethodSignature

import snapshots.SnapshotStateValue

import strategies.PushConfig
import strategies.TaggedStrategy

import streams.ExceptionCapturingStream

import tasks.PendingResult
import tasks.ResultContinuation
import tasks.ResultSource
import tasks.ResultTask
import tasks.SuccessStep

import transport.CallListener
import transport.NetworkCall
import transport.NetworkResponse

import trimming.StackTrimmer

import ui.OwnerView

import utils.CloseUtils
import utils.TaggedCallable

import visitors.SignatureVisitor

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Multi-purpose callback whose behaviour is selected by [kind]; [primary] and [secondary]
 * hold the collaborators of the selected behaviour.
 */
class TaggedDispatcher : EventConsumer, AsyncFlow, SlotReusePolicy, ObjectFactory, EmojiCallback, w_2, SuccessStep,
    StackTrimmer, InstanceSource, CallListener, ResultContinuation, ScrollHandler, DecodeListener
{

    // Set exactly once in every constructor. Only get() and the single-int constructor branch on
    // it; the other methods ignore it.
    val kind: Int
    // First collaborator slot; its runtime type depends on the constructor. handleEmoji may fill
    // it lazily after construction.
    var primary: Any? = null
    // Second collaborator slot. releaseLock sets it back to null, which makes later releaseLock
    // calls no-ops.
    var secondary: Any? = null

    // Generic form: stores the two values unchanged in primary and secondary under the given kind.
    constructor(kind: Int, first: Any?, second: Any?)
    {
        this.kind = kind
        this.primary = first
        this.secondary = second
    }

    // Same as the three-argument form, but the two values are stored in swapped slots.
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean)
    {
        this.kind = kind
        this.secondary = first
        this.primary = second
    }

    // Leaves both slots null, so any method that casts them to a non-null type fails until they
    // are assigned.
    constructor(kind: Int, flag: Boolean)
    {
        this.kind = kind
    }

    // Only the config and component are kept. The dependency and module arguments are not stored
    // anywhere.
    constructor(dependency: PushDependency, module: PushModule, config: PushConfig, component: PushComponent)
    {
        this.kind = 19
        this.primary = config
        this.secondary = component
    }

    // Trim setup: primary holds the strategy array tried first, and secondary holds a
    // TaggedStrategy(17) used as the last resort in trim().
    constructor(strategies: Array<StackTrimmer>)
    {
        this.kind = 15
        this.primary = strategies
        this.secondary = TaggedStrategy(17)
    }

    // The converted config stored in secondary is what getValue() later reads back as a
    // LayoutConfig.
    constructor(owner: OwnerView, config: LayoutConfig)
    {
        this.kind = 20
        this.primary = owner
        this.secondary = androidx.compose.runtime.d_2.h(config)
    }

    // The registry and the first map are kept; the second map is not stored.
    constructor(registry: ServiceRegistry, first: HashMap<*, *>, second: HashMap<*, *>)
    {
        this.kind = 17
        this.primary = registry
        this.secondary = first
    }

    constructor(factory: ItemContentFactory)
    {
        this.kind = 9
        this.primary = factory
        val emptyCounter = EmptyCollections.emptyCounter
        // Per-content-type counter that retainSlots clears and refills on every call.
        this.secondary = ObjectIntCounter()
    }

    constructor(colors: ArrayList<*>, stops: ArrayList<*>)
    {
        this.kind = 12
        // The length comes from colors, so stops needs at least as many entries. Each element must
        // be a boxed Int or Float, or the casts below throw ClassCastException.
        val size = colors.size
        this.primary = IntArray(size)
        this.secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i] as Int
            (secondary as FloatArray)[i] = stops[i] as Float
        }
    }

    // Two colours become stops 0.0 and 1.0, e.g. (red, blue) gives primary [red, blue] and
    // secondary [0.0, 0.5]… no: secondary [0.0, 1.0].
    constructor(startColor: Int, endColor: Int)
    {
        this.kind = 12
        this.primary = intArrayOf(startColor, endColor)
        this.secondary = floatArrayOf(0.0f, 1.0f)
    }

    // Three colours get evenly spaced stops 0.0, 0.5 and 1.0, so the centre colour sits at the
    // midpoint.
    constructor(startColor: Int, centerColor: Int, endColor: Int)
    {
        this.kind = 12
        this.primary = intArrayOf(startColor, centerColor, endColor)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    constructor(controller: ScrollController)
    {
        this.kind = 22
        this.secondary = controller
        // The scope holder wraps the same controller that performScroll later scrolls through
        // secondary.
        this.primary = ScrollScopeHolder(controller, 1)
    }

    constructor(kind: Int)
    {
        this.kind = kind
        when (kind) {
            13 -> {
                primary = androidx.lifecycle.q0_2()
                secondary = SettableResult()
                // This call must follow both assignments, because onWorkStateChanged casts primary
                // and secondary.
                onWorkStateChanged(w_2.t1)
            }
            else -> {
                // Every kind other than 13 gets two fresh counters starting at zero.
                primary = TaggedCounter(0)
                secondary = TaggedCounter(0)
            }
        }
    }

    constructor(node: InteractionNode)
    {
        this.kind = 1
        this.primary = node
    }

    override fun onBoundsObtained()
    {
        val stream = primary as MarkableBufferedStream
        // The mark limit is changed under the stream's monitor, so it cannot interleave with other
        // code that synchronizes on the same stream.
        synchronized(stream) {
            // Setting the limit to the full buffer size keeps the mark valid for everything
            // already buffered.
            stream.markLimit = stream.buffer.size
        }
    }

    override fun accept(value: Any?)
    {
        val list = value as List<*>
        // The list and the reference are handed together to a new action run by the scheduler, not
        // processed on this thread.
        val ref = secondary as kotlin.jvm.internal.y_2
        (primary as TaskScheduler).submit(TaggedAction(28, list, ref))
    }

    override fun retainSlots(slotIds: SlotIdSet)
    {
        val counts = secondary as ObjectIntCounter
        // Counts from the previous call are cleared, so the limit applies per call.
        counts.clear()
        val set = slotIds.set as LinkedObjectSet
        val elements = set.elements
        val links = set.links
        var index = set.head
        // Int.MAX_VALUE marks the end of the linked chain; an empty set starts at that value and
        // the loop never runs.
        while (index != Int.MAX_VALUE) {
            // The next index is packed into bits 31–61 of the link word: shifting right by 31 and
            // masking with 0x7fffffff extracts it. The next index is read before any removal, so
            // removing the current id does not break the walk.
            val next = (links[index] shr 31 and 0x7fffffffL).toInt()
            val slotId = elements[index]
            val contentType = (primary as ItemContentFactory).contentTypeOf(slotId)
            val slot = counts.indexOf(contentType)
            // A content type not yet in the counter starts at 0.
            var count = if (slot >= 0) counts.values[slot] else 0
            // At most seven slots of one content type are kept for reuse.
            if (count == 7) {
                // Example: the eighth slot id of one content type finds count 7 and is dropped
                // from the set, while the first seven are counted and kept.
                slotIds.remove(slotId)
            } else {
                count++
                counts.putValue(count, contentType)
            }
            index = next
        }
    }

    override fun isCompatible(slotId: Any?, reusableSlotId: Any?): Boolean
    {
        val factory = primary as ItemContentFactory
        // Two slots can be reused for each other only when the factory reports equal content types
        // for both.
        return factory.contentTypeOf(slotId) == factory.contentTypeOf(reusableSlotId)
    }

    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement>
    {
        // Arrays of up to 1024 frames are returned untouched, without calling any strategy.
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = primary as Array<StackTrimmer>
        var trimmed = elements
        // This range covers only index 0, so at most the first array strategy is tried.
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.trim(elements)
        }
        // Example: 3000 frames that the first strategy cuts only to 1500 are passed to the
        // fallback strategy.
        if (trimmed.size > 1024) {
            return (secondary as TaggedStrategy).trim(trimmed)
        }
        return trimmed
    }

    override fun then(task: PendingResult): Any?
    {
        val client = primary as RpcClient
        val data = secondary as Bundle
        // A failed task is returned as is, so its failure reaches the caller unchanged.
        if (!task.succeeded()) {
            return task
        }
        // Only a successful result whose bundle contains the "google.messenger" key triggers a
        // second send of the stored data. A null bundle, or one without that key, returns the
        // original task.
        val bundle = task.result() as Bundle?
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            client.send(data).continueOnSuccess(RpcExecutor.instance, RpcResultStep.instance)
        } else {
            task
        }
    }

    override fun onSuccess(value: Any?): ResultTask
    {
        val controller = secondary as SettingsController
        // Blocks the calling thread until the submitted callable finishes on the fetch worker's
        // executor. A null result skips all caching and publishing below.
        val json = (primary as SettingsFetch).worker.executor.submit(TaggedCallable(this, 7)).get() as JSONObject?
        var writer: FileWriter? = null
        if (json != null) {
            val settings = (controller.parser as SettingsStore).parse(json)
            val cache = controller.cache as SettingsStore
            val expiresAt = settings.expiresAt
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // The expiry is added before writing, so both the cache file and the logged
                // settings contain it.
                json.put("expires_at", expiresAt)
                writer = FileWriter(cache.file as File)
                writer.write(json.toString())
                writer.flush()
            } catch (e: Exception) {
                // A failed write is only logged. The settings are still logged, stored in
                // preferences and published afterwards.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                CloseUtils.closeQuietly(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings(json, "Loaded settings: ")
            val instanceId = (controller.request as AppRequest).instanceId
            val editor = (controller.context as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            // The instance identifier from the request is saved next to the cached settings.
            // apply() commits the change asynchronously.
            editor.putString("existing_instance_identifier", instanceId)
            editor.apply()
            (controller.settingsRef as AtomicReference<Any?>).set(settings)
            ((controller.sourceRef as AtomicReference<*>).get() as ResultSource).offer(settings)
        }
        // The same value is returned whether or not settings were loaded.
        return com.bumptech.glide.d_2.f(null)
    }

    override fun getResult(): Any?
    {
        // Stays null until handleEmoji has added at least one span.
        return primary as UnprecomputedSpannable?
    }

    override fun get(): Any?
    {
        // Kind 7 builds a cached repository; any other kind treats secondary as a REST client
        // source and creates the registration API from it.
        when (kind) {
            7 -> {
                val context = (primary as ApplicationContextModule).context as Context
                val repository = (secondary as ValueProvider).get()
                return CachedRepository(context, repository as RemoteRepository)
            }
            else -> {
                val retrofit = (secondary as InstanceSource).get() as RestClient
                return retrofit.create(RegistrationApi::class.java) as RegistrationApi
            }
        }
    }

    override fun onDecodeFinished(bitmap: Bitmap?, pool: BitmapRecycler)
    {
        // The stream records any exception raised while reading; a null value means the decode
        // input was read cleanly.
        val exception = (secondary as ExceptionCapturingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                // The decoded bitmap is returned to the pool before rethrowing, so it is not lost
                // when decoding is reported as failed.
                pool.put(bitmap)
            }
            throw exception
        }
    }

    override fun performScroll(input: ScrollInput, continuation: ScrollContinuation): Any?
    {
        val result = (secondary as ScrollController).scroll(
            PriorityLevel.UserInput,
            ScrollBlock(this, input, null, 1),
            continuation
        )
        // COROUTINE_SUSPENDED must be passed through unchanged so the caller suspends; any
        // completed result is reported as Unit.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean
    {
        // Metadata with flag bit 4 set is accepted without adding a span.
        if ((metadata.flags and 4) > 0) {
            return true
        }
        // The wrapper is created only once, on the first emoji. Later calls add spans to that same
        // wrapper.
        if (primary as UnprecomputedSpannable? == null) {
            // An existing Spannable is wrapped directly, while any other CharSequence is first
            // copied into a SpannableString so spans can be attached.
            primary = UnprecomputedSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = EmojiImageSpan(metadata)
        (primary as UnprecomputedSpannable).setSpan(span, start, end, 33)
        // Always returns true.
        return true
    }

    override suspend fun collect(collector: Collector)
    {
        // The checked collector is bound to the current coroutine context for the duration of the
        // block run below.
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            val action = primary as suspend Collector.() -> Unit
            safeCollector.action()
        } finally {
            // Released in finally so the checked collector is cleaned up even when the block
            // throws. If the block throws, the secondary flow is never collected; otherwise its
            // values follow the block's emissions.
            safeCollector.releaseIntercepted()
        }
        (secondary as AsyncFlow).collect(collector)
    }

    fun getValue(): LayoutConfig
    {
        // Reads the snapshot value that the OwnerView constructor stored in secondary.
        return (secondary as SnapshotStateValue).value as LayoutConfig
    }

    fun onWorkStateChanged(state: v_2)
    {
        // Every state is forwarded first; the future is only touched for the two terminal state
        // types below.
        val future = secondary as SettableResult
        (primary as androidx.lifecycle.q0_2).j(state)
        // A u_2 state completes the future with the state itself.
        if (state is u_2) {
            future.set(state)
            return
        }
        // An s_2 state fails the future with the throwable it carries. Any other state leaves the
        // future pending.
        if (state is s_2) {
            future.setException(state.a)
        }
    }

    fun loadConstraintSet(context: Context, parser: XmlResourceParser)
    {
        // A fresh group is built on each call and stored only once an id attribute is found.
        val constraintSet = ConstraintGroup()
        val count = parser.attributeCount
        for (i in 0 until count) {
            val attrName = parser.getAttributeName(i)
            val attrValue = parser.getAttributeValue(i)
            // Only the first "id" attribute is processed, because the method returns right after
            // storing its group.
            if (attrName != null && attrValue != null && "id" == attrName) {
                var id: Int
                // For a value such as "@+id/title", the text after the slash is looked up as an id
                // resource. getIdentifier returns 0 for an unknown name, so the numeric fallback
                // below runs only for values without a slash.
                if (attrValue.contains("/")) {
                    id = context.resources.getIdentifier(
                        attrValue.substring(attrValue.indexOf('/') + 1),
                        "id",
                        context.packageName
                    )
                } else {
                    id = -1
                }
                if (id == -1) {
                    if (attrValue.length > 1) {
                        // Example: "x12" becomes 12. A non-numeric remainder throws
                        // NumberFormatException, which the catches below do not handle.
                        id = attrValue.substring(1).toInt()
                    } else {
                        // A one-character value only logs; the id stays -1, and the group is still
                        // stored under -1.
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }
                try {
                    var eventType = parser.eventType
                    var constraint: ConstraintEntry? = null
                    // Parsing starts at the parser's current event and stops at the end of the
                    // document or at the closing constraintset tag.
                    loop@ while (eventType != XmlPullParser.END_DOCUMENT) {
                        when (eventType) {
                            XmlPullParser.START_DOCUMENT -> {
                                parser.name
                            }

                            XmlPullParser.START_TAG -> when (parser.name) {
                                "Constraint" -> {
                                    // Each element tag starts a new entry, replacing any entry
                                    // that is still open.
                                    constraint = ConstraintGroup.fillFromAttributes(context, Xml.asAttributeSet(parser), false)
                                }

                                "Guideline" -> {
                                    constraint = ConstraintGroup.fillFromAttributes(context, Xml.asAttributeSet(parser), false)
                                    constraint.layout.isGuideline = true
                                }

                                "ConstraintOverride" -> {
                                    constraint = ConstraintGroup.fillFromAttributes(context, Xml.asAttributeSet(parser), true)
                                }

                                "Barrier" -> {
                                    constraint = ConstraintGroup.fillFromAttributes(context, Xml.asAttributeSet(parser), false)
                                    constraint.layout.helperType = 1
                                }

                                "CustomAttribute", "CustomMethod" -> {
                                    // Child tags such as CustomAttribute require an open entry;
                                    // outside one they throw with the current line number.
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    ConstraintAttributes.parse(context, parser, constraint.customAttributes)
                                }

                                "Layout" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.layout.fill(context, Xml.asAttributeSet(parser))
                                }

                                "Motion" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.motion.fill(context, Xml.asAttributeSet(parser))
                                }

                                "PropertySet" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.propertySet.fill(context, Xml.asAttributeSet(parser))
                                }

                                "Transform" -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.transform.fill(context, Xml.asAttributeSet(parser))
                                }
                            }

                            XmlPullParser.END_TAG -> when (parser.name.lowercase(Locale.ROOT)) {
                                "constraint", "guideline", "constraintoverride" -> {
                                    // Closing one of these element tags files the open entry under
                                    // its view id and clears it. A closing tag with no open entry
                                    // throws from the non-null assertion.
                                    constraintSet.constraints.put(constraint!!.viewId, constraint)
                                    constraint = null
                                }
                                "constraintset" -> break@loop
                            }
                        }
                        eventType = parser.next()
                    }
                } catch (e: XmlPullParserException) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e)
                } catch (e: IOException) {
                    Log.e("ConstraintSet", "Error parsing XML resource", e)
                }
                (secondary as SparseArray<Any?>).put(id, constraintSet)
                // Parse errors are logged, not rethrown, so a partly filled group is still stored
                // before returning.
                return
            }
        }
    }

    fun releaseLock()
    {
        // The node is invalidated only when a lock was held, and secondary is cleared first so a
        // repeated call does nothing.
        if (secondary as HeldLock? != null) {
            secondary = null
            (primary as InteractionNode).invalidate(true)
        }
    }

    override fun onFailure(call: NetworkCall, e: IOException)
    {
        try {
            (primary as ResponseCallback).onFailure(secondary as PendingCall, e)
        } catch (throwable: Throwable) {
            // Only fatal throwables propagate from a failing callback; any other is printed and
            // swallowed.
            Failures.throwIfFatal(throwable)
            throwable.printStackTrace()
        }
    }

    override fun onResponse(call: NetworkCall, response: NetworkResponse)
    {
        val callback = primary as ResponseCallback
        val pendingCall = secondary as PendingCall
        val parsedResponse: ParsedResponse
        try {
            // A parse failure goes to the callback's onFailure and returns early, so onResponse is
            // never called for that response.
            parsedResponse = pendingCall.parseResponse(response)
        } catch (throwable: Throwable) {
            Failures.throwIfFatal(throwable)
            try {
                callback.onFailure(pendingCall, throwable)
            } catch (failure: Throwable) {
                Failures.throwIfFatal(failure)
                failure.printStackTrace()
            }
            return
        }
        try {
            // Errors thrown by the callback's own success handler are filtered the same way: fatal
            // ones rethrown, others printed.
            callback.onResponse(pendingCall, parsedResponse)
        } catch (throwable: Throwable) {
            Failures.throwIfFatal(throwable)
            throwable.printStackTrace()
        }
    }

    fun createNamedRef(name: SymbolName, value: String): SignatureVisitor
    {
        // The signature text is the name's string form followed directly by the value, with no
        // separator between them.
        val signature = MethodSignature(name.asString() + value)
        return SignatureVisitor(this, signature)
    }
}
