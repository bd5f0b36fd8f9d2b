/*
 * Adapts one target object to many single-method callback interfaces, most of which have no kind
 * check. Each override casts `target` to the type that call needs and forwards to it, so the
 * handler must be built with a target of the matching type or the cast throws ClassCastException.
 * `kind` is read only by `onResult` and `onConnectionFailed`, where several callbacks share one
 * method signature.
 */
package app.dispatch2

import android.content.Context
import android.view.Display
import android.widget.TextView

import androidx.activity.result.ActivityResult

import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiClient

import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentInfoFragment
import ru.lanlalix.features.returnOrder.tabs.departments.map.ReturnOrderDepartmentMapFragment

import yads.c60_2
import yads.kd6
import yads.kw_2
import yads.lg5
import yads.ni0
import yads.p15
import yads.pd6
import yads.q15
import yads.q85
import yads.ub6
import yads.ut4
import yads.wo5
import yads.yn_2

import app.activity.ResultCallback
import app.callbacks.TaskScheduler
import app.common.ValueSource
import app.config.FactoryParams
import app.database.OpenHelperFactory
import app.database.ProviderApi
import database.wrapper.ProviderImpl
import app.functions.DefinitionFunction
import app.hosting.Host
import app.hosting.HostRequest
import app.hosting.HostResolver
import app.huawei.ConnectionRequest
import app.huawei.LocationRequest
import app.huawei.TokenRequest
import app.logging.Logger2
import app.state.ObserverRegistry

/**
 * Callback adapter that forwards each call to its [target]; [kind] selects the body where
 * several callbacks share one method.
 */
class CallbackHandler(val target: Any, val kind: Int) : c60_2, kw_2, kd6, ni0, q85, ut4, ValueSource, q15,
    OpenHelperFactory, ResultCallback, HuaweiApiClient.OnConnectionFailedListener,
    HostResolver {
    override fun a() {
        ub6.a(target as ub6)
    }

    /**
     * Kind 9 hands an activity result to the payment fragment. Any other kind treats `arg` as a
     * permission-result map and counts location as granted if either fine or coarse access maps to
     * true. For example, {FINE: false, COARSE: true} gives z = true, and a missing key or null
     * counts as false.
     */
    override fun onResult(arg: Any?) {
        when (kind) {
            9 -> PaymentInfoFragment.E(target as PaymentInfoFragment, arg as ActivityResult)
            else -> {
                val frag = target as ReturnOrderDepartmentMapFragment
                val permissions = arg as Map<*, *>
                val z = permissions["android.permission.ACCESS_FINE_LOCATION"] == true ||
                    permissions["android.permission.ACCESS_COARSE_LOCATION"] == true
                frag.viewModel.setLocationPermissionGranted(z)
                // The view model always records the outcome, but the presenter is told only on
                // grant and only if it is non-null.
                if (z) frag.presenter?.onLocationPermissionGranted()
            }
        }
    }

    override fun getHost(request: HostRequest): Host = target as Host

    fun applyDisplay(display: Display) {
        (target as pd6).a(display)
    }

    override fun e() {
        lg5.a(target as yn_2)
    }

    /**
     * Removes the target from the shared observer collection rather than adding it. It builds a
     * new collection and reassigns it while holding the registry lock, so concurrent updates made
     * under the same lock cannot interleave with this one.
     */
    fun registerListener() {
        val observer = target as DefinitionFunction
        synchronized(ObserverRegistry.lock) {
            ObserverRegistry.applyObservers = ObserverRegistry.applyObservers - observer
        }
    }

    override fun get(): Any? = wo5.a(target as TextView)

    /**
     * Builds a provider for a named database using the target as Context and the scheduler passed
     * in the params.
     */
    override fun createOpenHelper(params: FactoryParams): ProviderApi {
        val context = target as Context

        val name = params.name as String?

        val callback = params.callback as TaskScheduler

        // Both null and "" are rejected before any provider is created, so an unnamed
        // configuration fails fast here.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return ProviderImpl(context, name, callback, true, true)
    }

    override fun a(l1: Long, l2: Long, l3: Long) {
        (target as p15).a(l1, l2, l3)
    }

    /**
     * Kinds 12 and 13 fail their request with a fixed message and ignore the result's details.
     * Every other kind logs the result's error message as a warning and fails a ConnectionRequest
     * with that same message.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        when (this.kind) {
            12 -> {
                val c = target as TokenRequest
                c.fail(Exception("Error connecting to HmsApiClient."))
            }

            13 -> {
                val d = target as LocationRequest
                d.fail(Exception("Error connecting to HmsApiClient."))
            }

            else -> {
                val request = target as ConnectionRequest

                Logger2.tree.warn(result.errorMessage)
                request.fail(Exception(result.errorMessage))
            }
        }
    }
}
