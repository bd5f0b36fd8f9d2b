/*
 * Wraps one captured object and a numeric selector into a no-argument function, so many unrelated
 * actions can share one class. Each call casts target to the type the selector expects. It then
 * delegates to a static or member function, performs a side effect and returns Unit, or computes a
 * value. Selectors 0 to 28 have their own branch, and every other value, negatives included, falls
 * into the last one. A target of the wrong type makes the cast in the chosen branch throw
 * ClassCastException. The general constructor accepts any target and kind, while the constructor
 * taking a p_2 fixes kind at 16.
 */
package app.dispatch2

import android.app.RemoteAction
import android.graphics.Shader
import android.os.Build
import n40.AddressListViewModel
import app.addresses.actions.AddressListAction
import app.geolocation.DepartmentMapPresenter
import app.input.util.ComposeUtils
import app.util.DrawableUtils
import d2.p_2
import java.io.File
import java.net.URI
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentCardBottomFragment
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentInfoFragment
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentSbpFragment
import ru.lanlalix.features.courierCall.presentation.ZalbeVexBottomDialog
import ru.lanlalix.features.orderDetail.presentation.OrderDetailOneFragment
import ru.lanlalix.features.orderDetail.presentation2.OrderDetailTwoFragment
import ru.lanlalix.features.returnOrder.list.ReturnOrderListBottomDialog
import ru.lanlalix.features.webView.base.WebViewFragment
import yads.b3_2
import yads.l15
import yads.ry2
import yads.sc3
import yads.uh_2
import yads.uw2
import yads.uw5
import yads.vy2
import yads.x60_2
import yads.x95
import yads.zi0
import yads.zm

/** Task whose body is chosen by [kind] and applied to the captured [target]. */
class DispatchTask : Function0<Any?> {
    val kind: Int
    val target: Any?

    constructor(owner: p_2, extra: Long) {
        this.kind = 16
        this.target = owner
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> ry2.a(target as ry2)
            1 -> sc3.a(target as sc3)
            2 -> uh_2.a(target as uh_2)
            3 -> uw2.a(target as uw2)
            4 -> uw5.a(target as uw5)
            5 -> vy2.a(target as vy2)
            6 -> x60_2.a(target as x60_2)
            // Branches 7 and 8 both call x95.a; the cast to b3_2 or to l15 selects which overload
            // the compiler binds.
            7 -> x95.a(target as b3_2)
            8 -> x95.a(target as l15)
            9 -> zi0.a(target as zi0)
            10 -> zm.a(target as zm)
            11 -> {
                (target as DepartmentMapPresenter).requestLocation()
                Unit
            }
            12 -> ComposeUtils.resolveKoinScope(target as OrderDetailOneFragment)
            13 -> {
                (target as AddressListViewModel).onAction(AddressListAction.DEFAULT)
                Unit
            }
            // Branches 14, 18 and 19 each wrap a single property of the target through
            // DrawableUtils.arrayListOf.
            14 -> DrawableUtils.arrayListOf((target as ReturnOrderListBottomDialog).viewModelDelegate.value.returnOrders)
            15 -> {
                // Ignores target; each call yields a fresh random UUID in its string form.
                val randomUUID = UUID.randomUUID()
                val uuid = randomUUID.toString()
                uuid
            }
            16 -> (target as p_2 as d2.q_2).c
            17 -> ComposeUtils.resolveKoinScope(target as OrderDetailTwoFragment)
            18 -> DrawableUtils.arrayListOf((target as WebViewFragment).argsViewModel.webCoreArgs)
            19 -> DrawableUtils.arrayListOf((target as ZalbeVexBottomDialog).viewModelProvider.value)
            20 -> (target as t0.d_2).M()
            21 -> {
                (target as p0.g_2).close()
                Unit
            }
            22 -> {
                val pendingIntent = (target as RemoteAction).actionIntent
                // On API level 34 and above the PendingIntent is handed to r0.m_2.a instead of
                // being sent directly here.
                if (Build.VERSION.SDK_INT >= 34) {
                    r0.m_2.a(pendingIntent)
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            23 -> {
                val brushHolder = target as r3.b_2
                val sizeState = brushHolder.d
                var shader: Shader? = null
                // A shader is produced only when the stored value's field differs from a fixed
                // constant and c2.e_2.e returns false for it; otherwise the branch returns null.
                if (((sizeState as h1.k2_2).value as c2.e_2).a != 9205357640488583168L &&
                    !c2.e_2.e(((sizeState as h1.k2_2).value as c2.e_2).a)
                ) {
                    val brush = brushHolder.b
                    val size = ((sizeState as h1.k2_2).value as c2.e_2).a
                    shader = brush.c
                }
                shader
            }
            24 -> {
                val owner = target as r6.f_2
                // Each run registers a new observer instance, so invoking the task twice adds two
                // observers to the same lifecycle.
                owner.lifecycle.addObserver(r6.a_2(owner, 0))
                Unit
            }
            25 -> {
                val holder = target as rs.g_2
                ts.o0_2.e(holder, holder.j)
            }
            26 -> {
                val source = target as rt.f_2
                val classLoader = source.d
                val root = source.e
                val resources = classLoader.getResources("")
                // Collections.list copies the enumeration into a list so it can be iterated with a
                // for loop.
                val directoryUrls: Iterable<URL> = Collections.list(resources)
                val directoryRoots = ArrayList<Pair<Any?, Any?>>()
                for (url in directoryUrls) {
                    // Only URLs with the file protocol can be turned into a File, so any other
                    // protocol is skipped and contributes no pair.
                    val pair: Pair<Any?, Any?>? = if (url.protocol != "file") {
                        null
                    } else {
                        val uri = url.toURI()
                        Pair(root, v40.a_2.v(File(uri)))
                    }
                    if (pair != null) {
                        directoryRoots.add(pair)
                    }
                }
                val manifests = classLoader.getResources("META-INF/MANIFEST.MF")
                val manifestUrls: Iterable<URL> = Collections.list(manifests)
                val jarRoots = ArrayList<Pair<Any?, Any?>>()
                for (url in manifestUrls) {
                    val urlString = url.toString()
                    var pair: Pair<Any?, Any?>? = null
                    if (bs.w_2.A(urlString, "jar:file:", false)) {
                        val separatorIndex = bs.p_2.T(6, urlString, "!")
                        if (separatorIndex != -1) {
                            // Drop the "jar:" prefix and everything from the entry separator on.
                            val uri = URI.create(urlString.substring(4, separatorIndex))
                            val zipRoot = rt.b_2.e(v40.a_2.v(File(uri)), root, rl.a_2(3))
                            // Every jar pair has the same second element, rt.f_2.g, unlike
                            // directory pairs, which put root first.
                            pair = Pair(zipRoot, rt.f_2.g)
                        }
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                // The jar pairs are passed first and the directory pairs second, and the result of
                // this call is the branch's value.
                xo.p_2.i0(jarRoots, directoryRoots)
            }
            27 -> PaymentCardBottomFragment.A(target as PaymentCardBottomFragment)
            28 -> PaymentInfoFragment.N(target as PaymentInfoFragment)
            else -> PaymentSbpFragment.t(target as PaymentSbpFragment)
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
}
