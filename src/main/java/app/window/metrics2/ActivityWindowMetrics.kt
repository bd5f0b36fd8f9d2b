/*
 * Reads window bounds straight from the platform WindowManager's current window metrics, either
 * for a given activity or for a context, where it pairs them with the density from the context's
 * display metrics.
 */
package app.window.metrics2

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.WindowManager
import app.window.metrics.WindowMetrics

object ActivityWindowMetrics : WindowMetricsProvider, ActivityBoundsProvider {

    override fun computeActivityBounds(activity: Activity): Rect {
        return activity.getSystemService(WindowManager::class.java).getCurrentWindowMetrics().bounds
    }

    override fun computeWindowMetrics(
        context: ContextWrapper,
        densityCompatHelper: DensityCompatHelper
    ): WindowMetrics {
        val windowManager = context.getSystemService(WindowManager::class.java)
        val density: Float = context.resources.displayMetrics.density
        val bounds: Rect = windowManager.currentWindowMetrics.bounds
        return WindowMetrics(bounds, density)
    }
}
