/*
 * Suspends on activity-bound work chosen by type. 0 collects activity.vpnManager.store into a
 * TextInputPlatform collector, and any other value runs a ResumedLifecycleBlock whenever the
 * activity is resumed.
 */
package app.update.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import platform.TextInputPlatform
import resume.ResumedLifecycleBlock
import ru.lanlalix.features.launch.AppActivity

class LaunchLifecycleCoroutine(val activity: AppActivity, val type: Int) {
    suspend fun run() {
        if (type == 0) {
            // Collecting never completes
            activity.vpnManager.store.collect(TextInputPlatform(activity, 4))
        } else {
            // repeatOnLifecycle starts the block each time the lifecycle reaches RESUMED and
            // cancels it when the lifecycle drops below that state. It returns only once the
            // lifecycle is destroyed.
            activity.getLifecycle().repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                ResumedLifecycleBlock(activity, null, 10)
            )
        }
    }
}
