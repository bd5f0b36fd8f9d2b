package app.measurement2

import android.adservices.measurement.MeasurementManager
import android.content.Context

/**
 * Only lookupMode 1 uses the system service; every other value calls MeasurementManager.get.
 */
class PlatformMeasurementClient(
    context: Context,
    lookupMode: Int
) : MeasurementClient(
    // Mode 1 resolves the manager through the system service lookup.
    when (lookupMode) {
        1 -> context.getSystemService(MeasurementManager::class.java)
        else -> MeasurementManager.get(context)
    }
)
