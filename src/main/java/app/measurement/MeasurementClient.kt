package app.measurement

import android.net.Uri
import android.view.InputEvent
import app.coroutines.o0_2
import app.util.c_2
import app.measurement2.a_2
import app.measurement2.e_2
import app.measurement2.f_2
import app.measurement2.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.navigation.b_2
import app.navigation.d_2

/**
 * Exposes measurement calls as futures; each supported call runs in a new coroutine scope.
 */
class MeasurementClient(val measurementManager: c_2) {
    fun getMeasurementApiStatus(): d_2<*> {
        // Each call gets its own scope, so a failure in one call does not cancel another.
        return b_2.a(CoroutineScope(o0_2.a).async { measurementManager.getMeasurementApiStatus() })
    }

    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?,
    ): d_2<*> {
        return b_2.a(
            CoroutineScope(o0_2.a).async { measurementManager.registerSource(attributionSource, inputEvent) },
        )
    }

    fun registerTrigger(trigger: Uri): d_2<*> {
        return b_2.a(CoroutineScope(o0_2.a).async { measurementManager.registerTrigger(trigger) })
    }

    // Not supported: always throws.
    fun deleteRegistrations(deletionRequest: a_2): d_2<*> {
        // Throws straight to the caller; no future is returned.
        throw NullPointerException()
    }

    // Not supported: always throws.
    fun registerRequest(request: e_2): d_2<*> {
        throw NullPointerException()
    }

    // Not supported: always throws.
    fun registerRequest(request: f_2): d_2<*> {
        throw NullPointerException()
    }

    // Not supported: always throws.
    fun registerRequest(request: g_2): d_2<*> {
        throw NullPointerException()
    }
}
