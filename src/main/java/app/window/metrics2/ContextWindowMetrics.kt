/*
 * Takes both window bounds and density from WindowManager's current window metrics, never from
 * display metrics.
 */
package app.window.metrics2

import android.content.ContextWrapper
import android.view.WindowManager
import app.window.metrics.WindowMetrics

object ContextWindowMetrics : WindowMetricsProvider, DensityCompatHelper {

    override fun computeDensity(context: ContextWrapper): Float {
        // Unlike computeWindowMetrics, this asks the given context directly without checking
        // whether it is a UI context.
        return context.getSystemService(WindowManager::class.java).currentWindowMetrics.density
    }

    override fun computeWindowMetrics(
        context: ContextWrapper,
        densityCompatHelper: DensityCompatHelper
    ): WindowMetrics {
        // A UI context supplies its own WindowManager; any other context is resolved through its
        // application context instead.
        val windowManager =
            if (context.isUiContext) context.getSystemService(
                WindowManager::class.java
            )
            else context.applicationContext.getSystemService(
                WindowManager::class.java
            )

        val bounds = windowManager.currentWindowMetrics.bounds
        val density = windowManager.currentWindowMetrics.density

        return WindowMetrics(bounds, density)
    }
}
