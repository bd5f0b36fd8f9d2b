/*
 * Backs a graphics layer with an Android RenderNode. drawInto records drawing through a shared
 * CanvasDrawScope into the node's display list, and drawRenderNode2 replays that list onto a
 * display-list canvas. Property setters keep a Kotlin-side copy for the getters and push the same
 * value into the node, so only getMatrix and isValid read from the node. updateClipping and
 * applyCompositingStrategy combine several stored fields to recompute the node's clip flags and
 * layer type. Sizes and pivots arrive packed into a Long, with width or x in the high 32 bits and
 * height or y in the low 32.
 */
package app.animation2

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import app.geometry.SizeConversions
import app.graphics.BlendModes
import androidx.compose.ui.graphics.CanvasHolder
import app.graphics.CanvasUtils
import app.graphics.ColorUtils
import app.graphics.ColorValues
import app.graphics.LifecycleState
import app.graphics.TextInputPlatform
import app.layout.DrawScopeBlock
import app.platform.OwnerView
import androidx.compose.ui.unit.Density
import app.unit.IntSizeUtils
import androidx.compose.ui.unit.LayoutDirection
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Graphics layer that records its drawing into a [RenderNode] display list.
 */
class RenderNodeLayer(
    ownerView: OwnerView,
    private val canvasHolder: CanvasHolder,
    private val drawParams: CanvasDrawScope,
) : LayerImpl {

    private val renderNode: RenderNode = RenderNode.create("Compose", ownerView)
    /**
     * Packed layout size from setPosition, with width in the high 32 bits and height in the low
     * 32; for example (100 shl 32) or 50 means 100 by 50.
     */
    private var size: Long = 0L
    /**
     * Packed outline size from setOutline; drawInto records at the larger of this and size in each
     * dimension.
     */
    private var outlineSize: Long = 0L
    /**
     * Created lazily by setBlendMode and handed to the node by every applyLayerType branch; it
     * stays null if the blend mode was never changed.
     */
    private var layerPaint: Paint? = null
    /**
     * One Matrix instance, reused by every getMatrix call.
     */
    private var matrix: Matrix? = null
    private var hasOutline = false
    /**
     * True while the pivot follows the center; setPosition then recomputes the pivot whenever the
     * size changes.
     */
    private var pivotCentered = false
    /**
     * The clip the caller asked for; the two applied flags below mirror what the node currently
     * has, so updateClipping writes to the node only on a change.
     */
    private var clipRequested = false
    private var clipToBoundsApplied = false
    private var clipToOutlineApplied = false
    private var translationX: Float = 0f
    private var translationY: Float = 0f
    private var shadowElevation: Float = 0f
    private var rotationZ: Float = 0f

    init {
        // Only the first layer created runs once through every RenderNode accessor.
        if (firstInstance.getAndSet(false)) {
            // Each line writes back the value it just read, so the node's properties end up
            // unchanged; getAndSet flips the shared flag atomically, so at most one layer per
            // process takes this path even if several are built at once.
            renderNode.scaleX = renderNode.scaleX
            renderNode.scaleY = renderNode.scaleY
            renderNode.translationX = renderNode.translationX
            renderNode.translationY = renderNode.translationY
            renderNode.elevation = renderNode.elevation
            renderNode.rotation = renderNode.rotation
            renderNode.rotationX = renderNode.rotationX
            renderNode.rotationY = renderNode.rotationY
            renderNode.cameraDistance = renderNode.cameraDistance
            renderNode.pivotX = renderNode.pivotX
            renderNode.pivotY = renderNode.pivotY
            renderNode.clipToOutline = renderNode.clipToOutline
            renderNode.setClipToBounds(false)
            renderNode.alpha = renderNode.alpha
            renderNode.isValid()
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ShadowColorHelper.setAmbientShadowColor(renderNode, ShadowColorHelper.getAmbientShadowColor(renderNode))
                ShadowColorHelper.setSpotShadowColor(renderNode, ShadowColorHelper.getSpotShadowColor(renderNode))
            }
            DisplayListHelper.discardDisplayList(renderNode)
            // reset the layer type
            renderNode.setLayerType(0)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every layer, first or not, starts with bounds clipping off and the default layer type;
        // applyLayerType here reads only renderNode and layerPaint, both initialized above, while
        // the fields declared below the init block still hold JVM defaults at this point.
        renderNode.setClipToBounds(false)
        applyLayerType(0)
    }

    private var compositingStrategy: Int = 0
    /**
     * With this value 3 and a strategy other than 1, applyCompositingStrategy uses the strategy's
     * own branch; any other mode forces branch 1 of applyLayerType.
     */
    private var blendMode: Int = 3
    private var alpha: Float = 1.0f
    private var scaleX: Float = 1.0f
    private var scaleY: Float = 1.0f
    private var ambientShadowColor: Long = ColorValues.DEFAULT_COLOR
    private var spotShadowColor: Long = ColorValues.DEFAULT_COLOR
    private var cameraDistance: Float = 8.0f

    override fun getAlpha(): Float = alpha

    override fun getScaleX(): Float = scaleX

    override fun getScaleY(): Float = scaleY

    override fun getTranslationX(): Float = translationX

    override fun getTranslationY(): Float = translationY

    override fun getElevation(): Float = shadowElevation

    /**
     * Rotation about X and Y is not tracked: these getters always report 0, and the reset methods
     * below only write 0 to the node.
     */
    override fun getRotationX(): Float = 0.0f

    override fun getRotationY(): Float = 0.0f

    override fun getRotationZ(): Float = rotationZ

    override fun getCameraDistance(): Float = cameraDistance

    override fun getCompositingStrategy(): Int = compositingStrategy

    override fun getBlendMode(): Int = blendMode

    override fun getAmbientShadowColor(): Long = ambientShadowColor

    override fun getSpotShadowColor(): Long = spotShadowColor

    override fun getRenderEffect(): LifecycleState? = null

    override fun isValid(): Boolean = renderNode.isValid()

    /**
     * Unlike setBlendMode there is no equality check, so every call reapplies the layer type to
     * the node.
     */
    override fun setCompositingStrategy(strategy: Int) {
        compositingStrategy = strategy
        applyCompositingStrategy()
    }

    override fun setBlendMode(mode: Int) {
        // An unchanged mode returns early, so the paint and the layer type are touched only on a
        // real change.
        if (blendMode == mode) return
        blendMode = mode
        // The xfermode lives on layerPaint, which applyCompositingStrategy then hands to the node
        // through applyLayerType.
        val paint = layerPaint ?: Paint().also { layerPaint = it }
        paint.xfermode = PorterDuffXfermode(BlendModes.toPorterDuffMode(mode))
        applyCompositingStrategy()
    }

    override fun getMatrix(): Matrix {
        // The same instance is filled and returned on each call, so a caller that keeps the result
        // must copy it before the next call.
        val m = matrix ?: Matrix().also { matrix = it }

        renderNode.getMatrix(m)
        return m
    }

    override fun setPosition(left: Int, top: Int, rect: Long) {
        // Width comes from the high 32 bits and height from the low 32. Bounds are always set, but
        // the pivot and size update only when the packed size differs.
        val width = (rect shr 32).toInt()
        val height = (rect and 0xffffffffL).toInt()
        renderNode.setLeftTopRightBottom(left, top, left + width, top + height)
        if (!IntSizeUtils.isEqual(size, rect)) {
            // Example: with a centered pivot, size 101 by 50 gives pivot (50.5, 25).
            if (pivotCentered) {
                renderNode.pivotX = width / 2.0f
                renderNode.pivotY = height / 2.0f
            }
            size = rect
        }
    }

    override fun setOutline(outline: Outline?, size: Long) {
        // The outline size is kept for drawInto even when outline is null; clearing the outline
        // makes updateClipping move a requested clip from the outline to the bounds.
        outlineSize = size
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipping()
    }

    override fun discardDisplayList() {
        DisplayListHelper.discardDisplayList(renderNode)
    }

    override fun drawInto(
        canvas: Density,
        layoutDirection: LayoutDirection,
        childDependenciesTracker: DrawBlock,
        block: DrawScopeBlock
    ) {
        // Records at the larger extent of the layout and outline sizes in each dimension; for
        // example, size 100 by 50 and outline 120 by 40 give a 120 by 50 recording.
        val recordingCanvas = renderNode.start(
            maxOf((size shr 32).toInt(), (outlineSize shr 32).toInt()),
            maxOf((size and 0xffffffffL).toInt(), (outlineSize and 0xffffffffL).toInt())
        )
        try {
            // The holder's canvas wrapper is pointed at the recording canvas. The shared draw
            // context's density, direction, canvas, size and graphics layer are saved so they can
            // be swapped for this draw and put back afterwards.
            val canvasDrawScope = canvasHolder.androidCanvas
            val androidCanvas = canvasDrawScope.internalCanvas
            canvasDrawScope.internalCanvas = recordingCanvas as Canvas
            val drawScope = drawParams
            val drawContext = drawScope.drawContext
            val newSize = SizeConversions.toSize(size)
            val params = (drawContext.drawScope as CanvasDrawScope).drawParams
            val previousDensity = params.density
            val previousLayoutDirection = params.layoutDirection
            val previousCanvas = drawContext.getCanvas()
            val previousSize = drawContext.getSize()
            val previousGraphicsLayer = drawContext.graphicsLayer as DrawBlock?
            drawContext.setDensity(canvas)
            drawContext.setLayoutDirection(layoutDirection)
            drawContext.setCanvas(canvasDrawScope)
            drawContext.setSize(newSize)
            drawContext.graphicsLayer = childDependenciesTracker
            // The save and restore pair keeps transforms or clips made by block from carrying over
            // to later draws on the shared canvas.
            canvasDrawScope.save()
            try {
                block.invoke(drawScope)
            } catch (e: Throwable) {
                // On a throw, the canvas is restored and the context fields are put back before
                // the exception is rethrown.
                canvasDrawScope.restore()
                val context = drawScope.drawContext
                context.setDensity(previousDensity)
                context.setLayoutDirection(previousLayoutDirection)
                context.setCanvas(previousCanvas)
                context.setSize(previousSize)
                context.graphicsLayer = previousGraphicsLayer
                throw e
            }
            canvasDrawScope.restore()
            drawContext.setDensity(previousDensity)
            drawContext.setLayoutDirection(previousLayoutDirection)
            drawContext.setCanvas(previousCanvas)
            drawContext.setSize(previousSize)
            drawContext.graphicsLayer = previousGraphicsLayer
            canvasDrawScope.internalCanvas = androidCanvas
        } finally {
            // end runs even if block throws, which closes the recording started above.
            renderNode.end(recordingCanvas)
        }
    }

    override fun drawRenderNode2(canvas: TextInputPlatform) {
        // The native canvas must be a DisplayListCanvas; any other canvas makes the cast throw
        // ClassCastException.
        val targetCanvas = CanvasUtils.nativeCanvas(canvas)
        (targetCanvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun setScaleX(value: Float) {
        scaleX = value
        renderNode.scaleX = value
    }

    override fun setScaleY(value: Float) {
        scaleY = value
        renderNode.scaleY = value
    }

    override fun setAlpha(value: Float) {
        alpha = value
        renderNode.alpha = value
    }

    override fun setTranslationX(value: Float) {
        translationX = value
        renderNode.translationX = value
    }

    override fun setTranslationY(value: Float) {
        translationY = value
        renderNode.translationY = value
    }

    override fun setElevation(value: Float) {
        shadowElevation = value
        renderNode.elevation = value
    }

    override fun setCameraDistance(value: Float) {
        cameraDistance = value
        // The stored value keeps the caller's sign for getCameraDistance while the node receives
        // it negated; for example, 8 is stored as 8 and set on the node as -8.
        renderNode.cameraDistance = -value
    }

    override fun setRotationZ(value: Float) {
        rotationZ = value
        renderNode.rotation = value
    }

    override fun resetRotationX() {
        renderNode.rotationX = 0f
    }

    override fun resetRotationY() {
        renderNode.rotationY = 0f
    }

    override fun setPivotOffset(l: Long) {
        // Both halves hold NaN: the pivot is unspecified and follows the center
        if ((l and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            pivotCentered = true
            // The centered pivot is half of the current packed size; setPosition follows later
            // size changes.
            renderNode.pivotX = (size shr 32).toInt() / 2.0f
            renderNode.pivotY = (size and 0xffffffffL).toInt() / 2.0f
            return
        }
        // Otherwise each 32-bit half is the raw bit pattern of a Float, x high and y low, and
        // clearing the centered mode stops setPosition from overwriting this pivot.
        pivotCentered = false
        renderNode.pivotX = java.lang.Float.intBitsToFloat((l shr 32).toInt())
        renderNode.pivotY = java.lang.Float.intBitsToFloat((l and 0xffffffffL).toInt())
    }

    override fun setSpotShadowColor(color: Long) {
        // Below API P neither the node nor the stored color changes, so the getter keeps returning
        // ColorValues.DEFAULT_COLOR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            spotShadowColor = color
            ShadowColorHelper.setSpotShadowColor(renderNode, ColorUtils.toArgb(color))
        }
    }

    override fun setAmbientShadowColor(color: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ambientShadowColor = color
            ShadowColorHelper.setAmbientShadowColor(renderNode, ColorUtils.toArgb(color))
        }
    }

    override fun setClipEnabled(value: Boolean) {
        clipRequested = value
        updateClipping()
    }

    override fun refreshCompositingStrategy() {
        applyCompositingStrategy()
    }

    fun updateClipping() {
        // At most one clip is active: bounds when no outline is set, outline when one is. Example:
        // a requested clip with an outline gives bounds false and outline true, and removing the
        // outline flips both.
        val clipToBounds = clipRequested && !hasOutline
        val clipToOutline = clipRequested && hasOutline
        if (clipToBounds != clipToBoundsApplied) {
            clipToBoundsApplied = clipToBounds
            renderNode.setClipToBounds(clipToBounds)
        }
        if (clipToOutline != clipToOutlineApplied) {
            clipToOutlineApplied = clipToOutline
            renderNode.clipToOutline = clipToOutline
        }
    }

    /**
     * Branch 1 sets node layer type 2 with overlapping rendering on, branch 2 sets type 0 with it
     * off, and every other value sets type 0 with it on; layerPaint, which may be null, goes to
     * the node in all three.
     */
    fun applyLayerType(layerType: Int) {
        when (layerType) {
            1 -> {
                renderNode.setLayerType(2)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(true)
            }
            2 -> {
                renderNode.setLayerType(0)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(false)
            }
            else -> {
                renderNode.setLayerType(0)
                renderNode.setLayerPaint(layerPaint)
                renderNode.setHasOverlappingRendering(true)
            }
        }
    }

    fun applyCompositingStrategy() {
        val strategy = compositingStrategy
        // Strategy 1, or any blend mode other than 3, maps to branch 1 of applyLayerType;
        // otherwise the strategy value picks the branch, so strategy 2 with blend mode 3 gives
        // layer type 0 without overlapping rendering.
        if (strategy == 1 || blendMode != 3) {
            applyLayerType(1)
            return
        }
        applyLayerType(strategy)
    }

    companion object {
        /**
         * Shared by all instances in the process and exposed as a static field; only the first
         * constructor to flip it runs the accessor pass in init.
         */
        @JvmField
        val firstInstance = AtomicBoolean(true)
    }
}
