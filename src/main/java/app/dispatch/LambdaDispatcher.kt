/*
 * Routes each call to one of thirty code paths chosen by kind, using the two operands fixed at
 * construction and the call argument p. The paths cover department map state, typeface matching
 * with a locked two-level cache, typeface cache updates, highlight and link-shape drawing, inline
 * content placement, link styling by interaction bits, address screen state and clicks, lifecycle
 * observer registration and a lazy address list; the other kinds forward their three values to
 * static helpers. Each path casts first, second and p to the types it needs, so a kind must be
 * paired with matching operands or the cast throws ClassCastException. Paths that run only for
 * effect return Done.INSTANCE, and the two private helpers serve only the font path.
 */
package app.dispatch

import addressinfo.AddressInfoState
import addressinfo.AddressInfoViewModel
import addresslist.AddressItemHolder
import addressscreen.AddressListState
import android.content.Context
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.actions.ClickAction
import app.actions.SuspendLambdaDispatch
import callbacks.ValueProvider
import com.vk.id.AuthResultHandler
import composable.ContentLambda
import coroutines.Launcher
import drawing.DrawFunctions
import effects.DisposeAction
import flows.MutableFlow
import fontcache.TypefaceResultCache
import fonts.AsyncFontLoader
import fonts.AsyncResult
import fonts.CacheKey
import fonts.CachedTypeface
import fonts.DefaultFamily
import fonts.FontEntry
import fonts.FontListFamily
import fonts.FontResolver
import fonts.GenericFamily
import fonts.ImmutableResult
import fonts.SystemTypefaces
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import fonts.Weight
import graphics.LayerProperties
import graphics.LayerScope
import graphics.OutlinePath
import graphics.ShapePath
import interaction.InteractionHolder
import itemcontent.ItemContent
import itemkeys.ItemKeyProvider
import layout.MeasuredItem
import layout.PlacementContext
import lazylist.LazyListBuilder
import node.ContentScope
import observers.LifecycleCallback
import observers.SpanStyleCallback
import results.Done
import ru.lanlalix.features.departments.list.DepartmentModel
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import ru.lanlalix.recipient.R
import runtime.MutableValue
import runtime.ReadableState
import runtime.SnapshotState
import screenevents.ScreenObserver
import store.BoundedCache
import store.ObjectMap
import synthesis.TypefaceSynthesis
import text.AnnotationRange
import text.LayoutResult
import text.LinkItem
import textfield.HighlightShape
import textfield.HighlightState
import textfield.InlineContentLayout
import textfield.InlineMeasurePolicy
import textfield.LinkHighlighter
import textfield.LinkInteraction
import textfield.StyleTarget
import ui.dispatch.SwitchFunction
import units.PackedOffset
import yads.ActionDispatcher
import yads.AdViewState
import yads.EventPayload
import yads.EventReporter
import yads.IndexedSelector
import yads.ItemBinder
import yads.ItemData
import yads.ItemView
import yads.MetricsCallback
import yads.MetricsTarget
import yads.ProgressHandler
import okhttp3.ResponseBody
import yads.ResponseMapper
import yads.ResponseParser
import yads.StateEditor
import yads.StateKey
import yads.StateMapper
import yads.StateObserver
import yads.StateReducerHost
import yads.StateSource
import yads.StateStore
import yads.StateWriter
import yads.StoreAction
import yads.StringResolver
import yads.TextInputHandler
import yads.TickHandler
import yads.TickListener
import yads.ViewBinder
import yads.ViewController
import yads.ViewOptions

/**
 * Dispatches a lambda body by [kind]; the operands are [first] and [second].
 */
class LambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {

    /**
     * Builds a kind 7 dispatcher whose first operand is the annotation range and second the link
     * interaction; the highlighter argument is not stored.
     */
    constructor(highlighter: LinkHighlighter, range: AnnotationRange, interaction: LinkInteraction) :
        this(7, range, interaction)

    /**
     * The kind is read on every call, so one instance always runs the same branch, and p is the
     * only value that changes between calls.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 reads the department from the switch held in the pair and returns a copy
                // of the map state; the empty hint shows only when no department is chosen and
                // location access is available.
                val pair = first as Pair<*, *>
                val registry = second as ScopeRegistry
                val state = p as DepartmentsMapState
                val model = (pair.first as SwitchFunction<*>).value as DepartmentModel?
                val noSelection = model == null && registry.locationAccess.isAvailable()
                state.copy(
                    selectedDepartment = model,
                    shownDepartment = (pair.first as SwitchFunction<*>).value as DepartmentModel?,
                    showEmptyHint = noSelection
                )
            }

            1 -> {
                val resolver = first as FontResolver
                val request = second as TypefaceRequest
                // Kind 1 resolves a typeface for the request: it matches a font from a font-list
                // family, then falls back to platform typefaces, and throws if neither gives a
                // result.
                val onAsyncCompletion = p as (Any?) -> Any?
                val adapter = resolver.fontListAdapter
                val loader = resolver.fontLoader
                val createDefaultTypeface = resolver.createDefaultTypeface
                val family = request.family
                // Only a FontListFamily goes through font matching; any other family leaves result
                // null for the platform fallback below.
                var result: Any? = if (family !is FontListFamily) {
                    null
                } else {
                    val fonts: List<FontEntry> = family.fonts
                    val weight = request.weight
                    val style = request.style
                    // First pass keeps fonts whose weight and style both equal the request; the
                    // weight search below runs only when this finds nothing.
                    var matched = ArrayList<FontEntry>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if (font.weight == weight && font.style == style) {
                            matched.add(font)
                        }
                    }
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<FontEntry>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (font.style == style) {
                                sameStyle.add(font)
                            }
                        }
                        // Fonts of the requested style are preferred; if none has that style,
                        // every font in the family is searched.
                        val candidates: List<FontEntry> = if (sameStyle.isNotEmpty()) sameStyle else fonts
                        val target = weight.value
                        // Below MIDDLE_LOW the lighter side is preferred, above MIDDLE_HIGH the
                        // heavier side, and in between weights up to MIDDLE_HIGH are tried first
                        // with heavier preferred. For example, with candidates 300 and 700 and a
                        // target of 400, preferring lighter picks 300 and preferring heavier picks
                        // 700.
                        if (weight.compareTo(Weight.MIDDLE_LOW) < 0) {
                            matched = fontsWithWeight(candidates, closestWeight(candidates, target, true) { true })
                        } else {
                            val limit = Weight.MIDDLE_HIGH
                            if (weight.compareTo(limit) > 0) {
                                matched = fontsWithWeight(candidates, closestWeight(candidates, target, false) { true })
                            } else {
                                matched = fontsWithWeight(
                                    candidates,
                                    closestWeight(candidates, target, false) { it <= limit.value }
                                )
                                // If the bounded search found no weight, it retries, this time
                                // accepting only weights at or above MIDDLE_HIGH.
                                if (matched.isEmpty()) {
                                    val lowerLimit = Weight.MIDDLE_HIGH
                                    matched = fontsWithWeight(
                                        candidates,
                                        closestWeight(candidates, target, false) { it >= lowerLimit.value }
                                    )
                                }
                            }
                        }
                    }
                    val cache = adapter.cache
                    // Only the first matched font is loaded; with no match the request's default
                    // typeface is used and no synthesis is applied.
                    val pair: Pair<List<*>?, Any?> = if (matched.size > 0) {
                        val font = matched[0]
                        // The bounded result cache is checked before the permanent map, both under
                        // the cache lock so concurrent resolvers see a consistent pair.
                        val cached = synchronized(cache.lock) {
                            val key = CacheKey(font)
                            (cache.resultCache as BoundedCache).get(key) as CachedTypeface?
                                ?: (cache.permanentCache as ObjectMap).get(key) as CachedTypeface?
                        }
                        val typeface: Any? = if (cached != null) {
                            cached.result
                        } else {
                            // A load that throws is replaced by the request's default typeface,
                            // and that value is then cached as if it had loaded.
                            val loaded: Any? = try {
                                loader.load(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(request)
                            }
                            val key = CacheKey(font)
                            synchronized(cache.lock) {
                                // A null load is stored in the permanent map as an empty entry, so
                                // later lookups find it there without calling the loader again;
                                // non-null results go into the bounded cache.
                                if (loaded == null) {
                                    (cache.permanentCache as ObjectMap).set(key, CachedTypeface(null))
                                } else {
                                    (cache.resultCache as BoundedCache).put(key, CachedTypeface(loaded))
                                }
                            }
                            loaded
                        }
                        // A cached or loaded null still falls back to the default typeface before
                        // synthesis adjusts it for the requested weight and style.
                        val resolved = typeface ?: createDefaultTypeface.invoke(request)
                        Pair(
                            null,
                            TypefaceSynthesis.synthesize(request.synthesis, resolved, font, request.weight, request.style)
                        )
                    } else {
                        Pair(null, createDefaultTypeface.invoke(request))
                    }
                    val pendingFonts = pair.first
                    val typeface = pair.second
                    // A null pending list yields an immutable result marked cacheable; otherwise
                    // an async loader is launched in the adapter's scope and its handle is
                    // returned.
                    if (pendingFonts == null) {
                        ImmutableResult(typeface, true)
                    } else {
                        val asyncLoader = AsyncFontLoader(
                            pendingFonts,
                            typeface,
                            request,
                            adapter.cache,
                            onAsyncCompletion,
                            loader
                        )
                        Launcher.launch(adapter.scope, null, SuspendLambdaDispatch(asyncLoader, null, 15), 1)
                        AsyncResult(asyncLoader)
                    }
                }
                if (result == null) {
                    // Platform fallback handles a missing or default family and generic families;
                    // any other family leaves platformResult null and raises "Could not load
                    // font".
                    val typefaces = resolver.platformAdapter.typefaces as SystemTypefaces
                    val requestFamily = request.family
                    val style = request.style
                    val weight = request.weight
                    val platformResult = if (requestFamily == null || requestFamily is DefaultFamily) {
                        ImmutableResult(typefaces.createDefault(style, weight), true)
                    } else if (requestFamily is GenericFamily) {
                        ImmutableResult(typefaces.createNamed(requestFamily, weight, style), true)
                    } else {
                        null
                    }
                    result = platformResult ?: throw IllegalStateException("Could not load font")
                }
                result
            }

            2 -> {
                val cache = first as TypefaceResultCache
                val request = second as TypefaceRequest
                val result = p as TypefaceResult
                // Kind 2 stores a cacheable typeface result under its request, or removes the
                // request's entry, so a non-cacheable result never stays cached; the lock is the
                // same one other users of this cache take.
                synchronized(cache.lock) {
                    if (result.isCacheable()) {
                        (cache.entries as BoundedCache).put(request, result)
                    } else {
                        (cache.entries as BoundedCache).remove(request)
                    }
                }
                Done.INSTANCE
            }

            // Kind 3 forwards the provider and the thrown error to the auth handler.
            3 -> AuthResultHandler.a(first as AuthResultHandler, second as ValueProvider, p as Throwable)

            4 -> {
                val highlight = first as HighlightState
                val path = second as OutlinePath
                val scope = p as ContentScope
                // Kind 4 draws the node's own content first so the outline path is painted on top
                // of it.
                scope.drawContent()
                // The outline is drawn when either the selection or the highlight flag is set in
                // its snapshot state.
                if ((highlight.showSelection as SnapshotState).value as Boolean ||
                    (highlight.showHighlight as SnapshotState).value as Boolean
                ) {
                    DrawFunctions.drawPath(scope, path, 0L, 0L, 0.0f, null, 126)
                }
                Done.INSTANCE
            }

            5 -> {
                val measurables = first as List<*>
                val policy = second as InlineMeasurePolicy
                val placement = p as PlacementContext
                // Kind 5 measures the inline measurables against the policy's placeholders; a null
                // result places nothing.
                val placed = InlineContentLayout.measure(measurables, policy.placeholders)
                if (placed != null) {
                    val n = placed.size
                    for (i in 0 until n) {
                        val pair = placed[i] as Pair<*, *>
                        val item = pair.first as MeasuredItem
                        // Each placed item carries an optional offset provider, read at placement
                        // time; a null provider places the item at packed offset 0.
                        val offset = pair.second as ValueProvider?
                        PlacementContext.placeAt(
                            placement,
                            item,
                            if (offset != null) (offset.invoke() as PackedOffset).packed else 0L
                        )
                    }
                }
                Done.INSTANCE
            }

            // Kind 6 ignores p and returns a dispose action over the mutable value and interaction
            // holder.
            6 -> DisposeAction(2, first as MutableValue, second as InteractionHolder)

            7 -> {
                val range = first as AnnotationRange
                // Kind 7 reads the interaction as a bit set: bit 1 selects the focused style, bit
                // 2 hovered and bit 4 pressed.
                val interaction = (second as LinkInteraction).state
                val target = p as StyleTarget
                val link = range.item as LinkItem
                val styles = link.styles()
                val baseStyle = styles?.style
                // Styles stack in the order base, focused, hovered, pressed, each later one merged
                // onto the earlier. For a value of 5, focused and pressed styles are included and
                // hovered is passed as null.
                var focused = if ((1 and interaction.currentValue()) != 0) link.styles()?.focusedStyle else null
                if (baseStyle != null) {
                    focused = baseStyle.merge(focused)
                }
                var hovered = if ((2 and interaction.currentValue()) != 0) link.styles()?.hoveredStyle else null
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                val pressed = if ((interaction.currentValue() and 4) != 0) link.styles()?.pressedStyle else null
                // With nothing stacked below it the pressed style stands alone, which is null when
                // the pressed bit is clear.
                val style = if (hovered != null) hovered.merge(pressed) else pressed
                val ref = kotlin.jvm.internal.u_2()
                // The merged style goes to the span callback for this range, and the result
                // replaces the target's output, built from its base.
                target.result = target.base.withStyle(SpanStyleCallback(ref, range, style, 12))
                Done.INSTANCE
            }

            8 -> {
                val highlighter = first as LinkHighlighter
                val range = second as AnnotationRange
                val layerScope = p as LayerScope
                // Kind 8 clips the layer to the link's text outline, but only when the laid-out
                // text is the highlighter's current text; a stale or missing layout leaves the
                // layer unchanged.
                val text = highlighter.text
                val layoutState = highlighter.layoutState
                val layout = (layoutState as SnapshotState).value as LayoutResult?
                val layoutText = layout?.input?.text
                val path: ShapePath? = if (text == layoutText) {
                    val current = (layoutState as SnapshotState).value as LayoutResult?
                    if (current != null) {
                        val paragraphs = current.paragraphs
                        // An empty visible range gives no path, so no shape or clip is set.
                        val visible = LinkHighlighter.visibleRange(range, current)
                        if (visible != null) {
                            val end = visible.end
                            val start = visible.start
                            val rangePath = current.pathForRange(start, end)
                            val startBox = current.boundingBox(start)
                            val lastIndex = end - 1
                            val endBox = current.boundingBox(lastIndex)
                            // When the first and last characters share a line the path shifts by
                            // the leftmost of their two box lefts; across lines x is 0. The y
                            // shift is always the first character's top.
                            val x = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(lastIndex)) {
                                Math.min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val y = startBox.top
                            // Packs x and y into one offset; the xor negates both halves.
                            rangePath.translate(
                                ((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)) xor
                                    -0x7fffffff80000000L
                            )
                            rangePath
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Clip and shape are set together, so a null path leaves both untouched.
                val shape = if (path != null) HighlightShape(path) else null
                if (shape != null) {
                    val properties = layerScope as LayerProperties
                    properties.setShape(shape)
                    properties.setClip(true)
                }
                Done.INSTANCE
            }

            9 -> {
                val placedItems = first as List<*>?
                val inlineItems = second as List<*>?
                val placement = p as PlacementContext
                // Kind 9 places pre-positioned items at their fixed packed offsets first, then
                // inline items whose offsets are read from providers; either list may be null and
                // is then skipped.
                if (placedItems != null) {
                    val n = placedItems.size
                    for (i in 0 until n) {
                        val pair = placedItems[i] as Pair<*, *>
                        PlacementContext.placeAt(placement, pair.first as MeasuredItem, (pair.second as PackedOffset).packed)
                    }
                }
                if (inlineItems != null) {
                    val n = inlineItems.size
                    for (i in 0 until n) {
                        val pair = inlineItems[i] as Pair<*, *>
                        val item = pair.first as MeasuredItem
                        val offset = pair.second as ValueProvider?
                        PlacementContext.placeAt(
                            placement,
                            item,
                            if (offset != null) (offset.invoke() as PackedOffset).packed else 0L
                        )
                    }
                }
                Done.INSTANCE
            }

            10 -> {
                val error = first as Throwable
                val viewModel = second as AddressInfoViewModel
                val message = error.message
                // Kind 10 shows the error's own message, or the unknown-address string from
                // resources when the message is null, in a state whose first flag is false.
                val text = message ?: viewModel.resourceProvider.getString(R.string.address_unknown)
                AddressInfoState(false, text)
            }

            11 -> {
                val address = first as AddressModel
                val holder = second as AddressItemHolder
                // Kind 11 fires the click action only for an address not already selected, so
                // tapping the current selection does nothing.
                if (!address.isSelected) {
                    (holder.onClick as ClickAction).invoke(address)
                }
                Done.INSTANCE
            }

            // Kinds 12 to 27 forward the two operands and p, cast to their expected types, to the
            // named static helpers and return whatever those return.
            12 -> MetricsCallback.onMetrics(first as MetricsTarget, second as DisplayMetrics, p as Long)

            13 -> StateReducerHost.reduce(
                first as StateReducerHost,
                second as Function1<Any?, Any?>,
                p as AdViewState
            )

            14 -> StringResolver.resolve(first as Context, second as String, p as String)

            15 -> TickHandler.onTick(first as TickHandler, second as TickListener, p as Long)

            16 -> StateWriter.write(first as StateWriter, second as String, p as AdViewState)

            17 -> TextInputHandler.onInput(
                first as TextInputHandler,
                second as Function1<Any?, Any?>,
                p as Editable
            )

            18 -> ItemBinder.bind(first as ItemBinder, second as ItemView, p as ItemData)

            19 -> StateObserver.observe(first as kotlin.jvm.internal.y_2, second as StateSource, p as AdViewState)

            20 -> ResponseMapper.map(first as Function1<Any?, Any?>, second as ResponseParser, p as ResponseBody)

            // Kind 21 passes second uncast, and first as a nullable Int index.
            21 -> IndexedSelector.select(first as Int?, second, p as List<*>)

            22 -> ViewBinder.bind(first as ViewController, second as ViewOptions, p as View)

            23 -> StateMapper.map(first as StateStore, second as Function1<Any?, Any?>, p as AdViewState)

            24 -> ProgressHandler.onProgress(first as ProgressHandler, second as View, p as Double)

            25 -> StateStore.reduce(first as MutableFlow, second as ActionDispatcher, p as StoreAction)

            26 -> EventReporter.report(first as ActionDispatcher, second as String, p as EventPayload)

            27 -> StateEditor.edit(first as StateEditor, second as StateKey, p as String)

            28 -> {
                val owner = first as LifecycleOwner
                val screenObserver = second as ScreenObserver
                // Kind 28 wraps the screen observer in a lifecycle callback and adds it to the
                // owner's lifecycle when run.
                val observer = LifecycleCallback(screenObserver, 3)
                owner.lifecycle.addObserver(observer)
                // The returned dispose action holds both the owner and the observer it added.
                DisposeAction(4, owner, observer)
            }

            else -> {
                // Any kind outside 0 to 28 lands here and builds the address list, so a wrong kind
                // surfaces as a cast failure rather than a missing branch.
                val state = first as ReadableState
                val onItemClick = second as (Any?) -> Any?
                val listScope = p as LazyListBuilder
                // Items are read from the state when the list is built, so the count, keys and
                // content all come from one snapshot of the list.
                val items = (state.value as AddressListState).items
                val size = items.size
                val keys = ItemKeyProvider(6, items)
                val content = ItemContent(items, 1, onItemClick)
                // Keys come from the item key provider and each row is drawn by the content
                // lambda, which receives the items and the click callback.
                LazyListBuilder.items(listScope, size, keys, ContentLambda(-1306017865, true, content))
                Done.INSTANCE
            }
        }
    }

    // Picks the accepted weight closest to target; an exact match wins at once.
    private fun closestWeight(
        fonts: List<FontEntry>,
        target: Int,
        preferLighter: Boolean,
        accept: (Int) -> Boolean
    ): Weight? {
        // Lighter keeps the highest accepted weight below target and heavier the lowest accepted
        // weight above it.
        var lighter: Weight? = null
        var heavier: Weight? = null
        for (i in 0 until fonts.size) {
            val weight = fonts[i].weight
            val value = weight.value
            if (!accept(value)) {
                continue
            }
            // Weights that fail accept are never candidates, so an exact match the filter rejects
            // is skipped as well.
            if (value < target) {
                if (lighter == null || value > lighter.value) {
                    lighter = weight
                }
            } else if (value <= target) {
                // Reached only when value equals target; the first exact match returns immediately
                // without scanning the rest.
                return weight
            } else if (heavier == null || value < heavier.value) {
                heavier = weight
            }
        }
        // With no exact match the preferred side wins and the other side is the fallback; null
        // means no font passed the filter.
        return if (preferLighter) lighter ?: heavier else heavier ?: lighter
    }

    /**
     * Returns all fonts whose weight equals the chosen one, in list order; a null weight gives an
     * empty list, which callers treat as no match.
     */
    private fun fontsWithWeight(fonts: List<FontEntry>, weight: Weight?): ArrayList<FontEntry> {
        val result = ArrayList<FontEntry>(fonts.size)
        for (i in 0 until fonts.size) {
            val font = fonts[i]
            if (font.weight == weight) {
                result.add(font)
            }
        }
        return result
    }
}
