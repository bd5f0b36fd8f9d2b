package component

import app.auth2.AuthApi
import app.auth2.AuthController
import app.auth2.AuthTokenBuilder
import com.elvevan.android.push_lite.di.component.LibComponent
import com.elvevan.android.push_lite.preventer.CrashPreventer
import com.elvevan.android.push_lite.preventer.CrashPreventerLite
import core.PushClient
import crypto.Encryptor
import dagger.internal.DoubleCheck
import javax.inject.Provider
import preferences.SubscriberPreferenceStore

/**
 * The push_x layer's graph, which Dagger would generate from its component over [LibComponent]
 * (no annotation processor runs in this build), written by hand in that form as
 * `DaggerLibComponent` and `DaggerPushComponent` are: each binding is made once, on first use
 * ([DoubleCheck]), from the provision methods of the push SDK's [libComponent]. Its modules were
 * merged by the first commit's shrinker into grab-bag classes that hold none of their bindings, so
 * the component takes only the graph it depends on. [PushXInitializer][com.elvevan.android.push_x.PushXInitializer]
 * builds one per process and keeps it in [injection.ComponentStore].
 */
class ComponentHolder(private val libComponent: LibComponent) {

    /** The push_x layer's own crash preventer, reporting to the SDK's analytics as the SDK's does. */
    val crashPreventerProvider: Provider<CrashPreventer> =
        DoubleCheck.provider(Provider { CrashPreventerLite(libComponent.eventManager()) })

    /** The subscriber store, beside the SDK's own store of the device's registration. */
    val preferenceStoreProvider: Provider<SubscriberPreferenceStore> = DoubleCheck.provider(Provider {
        SubscriberPreferenceStore(libComponent.context(), libComponent.preferenceStore(), libComponent.eventManager())
    })

    /**
     * The subscriber log-in calls (`device/registration`, `device/logout`) on the primary push
     * server: the SDK's Retrofit, whose base is that server's URL from the app's server list (the
     * first commit's provider names a fixed host of its own instead).
     */
    private val authApiProvider: Provider<AuthApi> =
        DoubleCheck.provider(Provider { libComponent.provideRetrofit().create(AuthApi::class.java) })

    private val authControllerProvider: Provider<AuthController> = DoubleCheck.provider(Provider {
        AuthController(
            libComponent.context(),
            preferenceStoreProvider.get(),
            authApiProvider.get(),
            AuthTokenBuilder(),
            Encryptor(),
            libComponent.configuration(),
            libComponent.eventManager(),
            crashPreventerProvider.get()
        )
    })

    private val pushClientProvider: Provider<PushClient> =
        DoubleCheck.provider(Provider { PushClient(authControllerProvider.get()) })

    /** Logs the stored subscriber in again when the device has registered before. */
    fun deviceRegistrar(): AuthController = authControllerProvider.get()

    /** The facade that the app reaches through [pushsdk.PushHolder]. */
    fun pushClient(): PushClient = pushClientProvider.get()
}
