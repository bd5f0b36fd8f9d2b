package setup

import android.os.Looper
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Process-wide preparation that must run before Koin starts and before anything touches the Rx
 * main-thread scheduler.
 */
object AppSetup {

    /**
     * Makes RxAndroid's main-thread scheduler post asynchronous messages, so results observed on
     * the main thread are not held back behind layout and drawing barriers.
     */
    fun prepare() {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler {
            AndroidSchedulers.from(Looper.getMainLooper(), true)
        }
    }
}
