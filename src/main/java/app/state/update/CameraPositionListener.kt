/*
 * Dispatches a three-argument call to a map-screen target, with the branch chosen by the kind
 * given at construction. Kinds 0 to 2 handle a camera position change (finished flag, zoom flag,
 * visible region) on a departments, scope or outlets view model. They refresh unless a marker
 * click caused the move, and clear that marker flag once the move finishes. Kinds 1 and 2 also
 * store the new visible box and start the first load once. Any other kind builds a density from
 * the host view's resources and starts a density callback. The bound receiver must match the kind,
 * or the cast throws.
 */
package app.state.update

import android.view.View
import com.yandex.mapkit.map.VisibleRegion
import drawing.DensityCallback
import androidx.compose.ui.geometry.Size
import kotlin.jvm.internal.FunctionReferenceImpl
import loading.LoadingEffect
import timber.log.Timber
import outlets.OutletsMapViewModel
import platform.ComposeHostView
import platform.DensityHelper
import ru.lanlalix.domain.entity.departments.VisibleBox
import app.dispatch.ScopeRegistry
import androidx.compose.ui.unit.Density as DensityScale
import updates.MapStateUpdate

/**
 * The first six arguments go unchanged to the reference base; only kind is read by invoke to pick
 * a branch.
 */
class CameraPositionListener(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped and each branch casts them, so a value of the wrong type throws
     * ClassCastException before any side effect.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val finished = p1 as Boolean
                val zoom = p2 as Boolean
                val region = p3 as VisibleRegion?
                val holder = receiver as DepartmentsMapViewModel
                // A camera move caused by a marker click does not reload the departments
                if (!holder.markerClicked && zoom) {
                    Timber.d("map onMapCameraPositionChanged $finished")
                    holder.refresh(null, finished)
                }
                // The flag is cleared only when the move ends, so every intermediate frame of a
                // click-driven move keeps skipping the refresh above.
                if (finished) {
                    holder.markerClicked = false
                }
                Unit
            }

            1 -> {
                val finished = p1 as Boolean
                val zoom = p2 as Boolean
                val region = p3 as VisibleRegion?
                val viewModel = receiver as ScopeRegistry
                if (!viewModel.markerClicked && zoom) {
                    Timber.d("map onMapCameraPositionChanged $finished")
                    viewModel.refresh(null, finished)
                }
                if (finished) {
                    viewModel.markerClicked = false
                    region?.let {
                        val topLeft = it.topLeft
                        val bottomRight = it.bottomRight
                        // The also block runs before the call, so visibleBox already holds the new
                        // box when updateVisibleBox receives it and when the guard below reads it.
                        viewModel.updateVisibleBox(VisibleBox(topLeft.latitude, topLeft.longitude, bottomRight.latitude, bottomRight.longitude).also {
                            viewModel.visibleBox = it
                        })
                        // The first complete visible box triggers the initial load only once
                        if (viewModel.firstLoadGuard.started.get().not() && viewModel.firstLoadGuard.started.compareAndSet(false, true) && viewModel.visibleBox.isComplete()) {
                            viewModel.setState(LoadingEffect(3))
                        }
                    }
                }
                Unit
            }

            2 -> {
                val finished = p1 as Boolean
                val zoom = p2 as Boolean
                val region = p3 as VisibleRegion?
                val viewModel = receiver as OutletsMapViewModel
                if (!viewModel.markerClicked && zoom) {
                    Timber.d("map onMapCameraPositionChanged $finished")
                    viewModel.refresh(null, finished)
                }
                if (finished) {
                    viewModel.markerClicked = false
                    region?.let {
                        val topLeft = it.topLeft
                        val bottomRight = it.bottomRight
                        // Unlike kind 1, the box is only stored here, with no updateVisibleBox
                        // call.
                        viewModel.visibleBox = VisibleBox(
                            topLeft.latitude,
                            topLeft.longitude,
                            bottomRight.latitude,
                            bottomRight.longitude
                        )
                        // This is the same one-time guard as kind 1, where compareAndSet lets a
                        // single caller through even if two moves finish together. Here the first
                        // load sets MapStateUpdate(20) instead of LoadingEffect(3).
                        if (viewModel.firstLoadGuard.started.get().not() && viewModel.firstLoadGuard.started.compareAndSet(
                                false,
                                true
                            ) && viewModel.visibleBox.isComplete()
                        ) {
                            viewModel.setState(MapStateUpdate(20))
                        }
                    }
                }
                Unit
            }

            else -> {
                // The first argument must be null; any value makes this branch throw before the
                // view is touched.
                val lower = p1
                if (lower != null) {
                    throw ClassCastException()
                }
                val size = p2 as Size
                // Only the packed form of the size is passed on to the callback.
                val packedSize = size.packedValue
                val function = p3 as Function1<Any?, Any>
                val view: View = receiver as ComposeHostView
                val resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                // The density comes from the view's own resources, so it follows that context's
                // display metrics and font scale.
                val densityScale = DensityScale(density, fontScale)
                val callback = DensityCallback(densityScale, packedSize, function)
                DensityHelper.start(view, null, callback)
            }
        }
    }
}
