package startup

import android.app.Application
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.get
import kotlin.coroutines.Continuation

/**
 * The start-up work BaseApplication launches on the IO dispatcher once Koin has started: it loads
 * the app's shared preferences from disk, so the first screen (the splash, which routes by the
 * USER_TOKEN preference) does not wait for that read on the main thread. [continuation] is null
 * for a fresh launch; [kind] names the task (4: the start-up task).
 */
class StartupTasks(
    private val application: Application,
    private val continuation: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reading all entries forces the preference file to be loaded now.
        application.get<SharedPreferences>().all
    }
}
