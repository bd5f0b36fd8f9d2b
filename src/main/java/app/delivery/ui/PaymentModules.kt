/*
 * Serves as one function object for many unrelated two-argument jobs, chosen by kind. Kinds 0 to 3
 * draw an icon from a composer and its change flags. Kinds 4 to 6 are steps over a stream of
 * elements, where only js.t_2 elements count. The remaining kinds build objects from a Koin Scope,
 * and the else branch also reads a ParametersHolder. Each of these builds a new instance on every
 * call, and gets its dependencies with scope.get. Those types must therefore have definitions in
 * the same scope, or Koin throws. The chains are: kinds 7 and 8 feed 9, kinds 9 and 10 feed 11,
 * and 11 feeds 13.
 */
package app.delivery.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.SharedPreferences
import app.analytics.AnalyticsContext
import analytics.AnalyticsHub
import app.analytics.impl.AnalyticsTracker
import app.analytics.impl.AppMetricaAnalytics
import app.analytics.impl.FirebaseAnalyticsTracker
import app.analytics.impl.Tracker
import app.coroutine4.ResourceProvider
import app.customtabs.TileActionSource
import app.device.AppVersionProvider
import app.device.DeviceDataProvider
import app.device.StringResolver
import app.di2.EnvironmentStore
import app.loader.LastLoaderUrlStore
import app.loader.TariffSource
import app.main.CacheHolder
import app.orderdetail.OrderDetailLoader
import app.orders.ChangeOrderInteractor
import app.orders.OrderChangeRepository
import app.orders.OrderDetailState
import app.payment.PaymentRepository
import app.payment.dialog.PaymentViewModel
import app.preferences.AppPreferences
import app.profile.ProfileSource
import promo.mapping.PromoMapper
import app.synelix.action.SyneLixActionViewModel
import theme.AppColors
import theme.ThemeLocals
import com.google.firebase.analytics.FirebaseAnalytics
import ru.lanlalix.domain.entity.order.tiles.PaymentDialogData
import ru.lanlalix.recipient.R

class PaymentModules(
    val kind: Int
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0, 1 and 2 are the same: they draw ic_edit tinted with the theme's accent
            // colour. The second argument to composer.R is false only when the low two bits of
            // changed are 0b10. For example, changed = 2 gives false and changed = 1 gives true.
            // When composer.R returns false, nothing is drawn and composer.U is called instead.
            0 -> return run {
                val composer = p1 as h1.s_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 0b11) != 0b10)) {
                    val painter = a.a_2.f(R.drawable.ic_edit, composer, 0)
                    val tint = (composer.j(ThemeLocals.LocalAppColors) as AppColors).accent
                    y0.t0_2.a(painter, null, w1.m_2.b, tint, composer, 0x1b8, 0)
                } else {
                    composer.U()
                }
                Unit
            }
            1 -> return run {
                val composer = p1 as h1.s_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 0b11) != 0b10)) {
                    val painter = a.a_2.f(R.drawable.ic_edit, composer, 0)
                    val tint = (composer.j(ThemeLocals.LocalAppColors) as AppColors).accent
                    y0.t0_2.a(painter, null, w1.m_2.b, tint, composer, 0x1b8, 0)
                } else {
                    composer.U()
                }
                Unit
            }
            2 -> return run {
                val composer = p1 as h1.s_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 0b11) != 0b10)) {
                    val painter = a.a_2.f(R.drawable.ic_edit, composer, 0)
                    val tint = (composer.j(ThemeLocals.LocalAppColors) as AppColors).accent
                    y0.t0_2.a(painter, null, w1.m_2.b, tint, composer, 0x1b8, 0)
                } else {
                    composer.U()
                }
                Unit
            }
            // Draws ic_rounded_red_ruble with no tint. Its modifier is built from w1.m_2.b and 54.
            3 -> return run {
                val composer = p1 as h1.s_2
                val changed = p2 as Int
                if (composer.R(changed and 1, (changed and 0b11) != 0b10)) {
                    val modifier = f0.a2_2.j(w1.m_2.b, 54)
                    a0.u_2.c(
                        a.a_2.f(R.drawable.ic_rounded_red_ruble, composer, 0),
                        modifier,
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        0x1b8,
                        0x78
                    )
                } else {
                    composer.U()
                }
                Unit
            }
            // p1 is the accumulator and p2 the element. A non-Int accumulator counts as 1, so null
            // followed by a match gives 2, and an accumulator of 3 followed by a match gives 4. An
            // accumulator of 0 is replaced by the element itself. Elements that are not js.t_2
            // leave the accumulator unchanged.
            4 -> return run {
                // Running count of matching elements; a count of 0 yields the element itself
                var result = p1
                val element = p2
                if (element is js.t_2) {
                    val count = (p1 as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            // Returns the element when it is a js.t_2, and null for anything else.
            5 -> return run {
                p2 as? js.t_2
            }
            6 -> return run {
                // Appends the element and its updated value to the state at the next index
                val state = p1 as js.v_2
                val element = p2
                // b and c are written at the same index, and d then advances by one, so b[i]
                // always holds the value for element c[i]. Both must have room at index d.
                // Elements that are not js.t_2 leave the state untouched.
                if (element is js.t_2) {
                    val value = element.d(state.a)
                    val index = state.d
                    state.b[index] = value
                    state.d = index + 1
                    state.c[index] = element
                }
                state
            }
            // getInstance needs a Context, which here comes from dk.g_2.G applied to the scope.
            7 -> return run {
                val scope = p1 as Scope
                FirebaseAnalytics.getInstance(dk.g_2.G(scope))
            }
            // Ignores both arguments. If the lookup returns null, it throws a NullPointerException
            // with a message instead of returning null.
            8 -> return run {
                te.f_2.c().b(cf.c_2::class.java)
                    ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            }
            9 -> return run {
                val scope = p1 as Scope
                // Needs both the FirebaseAnalytics instance and a cf.c_2 from the scope.
                FirebaseAnalyticsTracker(
                    scope.get<FirebaseAnalytics>(),
                    scope.get<cf.c_2>()
                )
            }
            10 -> return run {
                AppMetricaAnalytics()
            }
            11 -> return run {
                val scope = p1 as Scope
                // Combines both trackers with the analytics context and the app version.
                // AnalyticsHub therefore can't be resolved until kinds 9 and 10 are available in
                // the scope.
                AnalyticsHub(
                    scope.get<FirebaseAnalyticsTracker>(),
                    scope.get<AppMetricaAnalytics>(),
                    scope.get<AnalyticsContext>(),
                    scope.get<AppVersionProvider>()
                )
            }
            12 -> return run {
                val scope = p1 as Scope
                AppPreferences(scope.get<SharedPreferences>())
            }
            13 -> return run {
                val scope = p1 as Scope
                // Wraps the hub, so events sent here go through AnalyticsHub.
                AnalyticsTracker(scope.get<AnalyticsHub>())
            }
            14 -> return run {
                val scope = p1 as Scope
                Tracker(scope.get<cf.c_2>())
            }
            // Only p2 is used; p1 is ignored.
            15 -> return run {
                // Saved as the current offset and whether the orientation is vertical
                val position = p2 as m0.m1_2
                kk.d_2.k(position.a(), (position.f as h1.k2_2<*>).value == c0.q1_2.Vertical)
            }
            // Kinds 16, 17, 18 and 20 need p1 to be a yads.l20_2 and p2 a Double; kind 19 needs
            // two yads.xo2. Any other types fail with a ClassCastException.
            16 -> return run {
                yads.b30_2.a(p1 as yads.l20_2, p2 as Double)
            }
            17 -> return run {
                yads.n20_2.a(p1 as yads.l20_2, p2 as Double)
            }
            18 -> return run {
                yads.q20_2.a(p1 as yads.l20_2, p2 as Double)
            }
            19 -> return run {
                yads.u13.a(p1 as yads.xo2, p2 as yads.xo2)
            }
            20 -> return run {
                yads.w20_2.a(p1 as yads.l20_2, p2 as Double)
            }
            21 -> return run {
                // Ignores both arguments. It gets the jg.a_2 that kinds 23 and 25 later resolve
                // from the scope.
                val remoteConfig: jg.a_2 = te.f_2.c().b(jg.d_2::class.java).a()
                remoteConfig
            }
            22 -> return run {
                val scope = p1 as Scope
                (scope.get<tv.r0_2>()).b(ChangeOrderInteractor::class.java)
            }
            23 -> return run {
                val scope = p1 as Scope
                // Depends on the objects from kinds 21 and 22, through jg.a_2 and
                // ChangeOrderInteractor.
                LastLoaderUrlStore(
                    scope.get<jg.a_2>(),
                    scope.get<AppVersionProvider>(),
                    scope.get<ChangeOrderInteractor>(),
                    scope.get<SharedPreferences>()
                )
            }
            24 -> return run {
                val scope = p1 as Scope
                OrderDetailLoader(
                    scope.get<OrderDetailState>(),
                    scope.get<AppVersionProvider>(),
                    scope.get<EnvironmentStore>()
                )
            }
            25 -> return run {
                val scope = p1 as Scope
                ResourceProvider(scope.get<jg.a_2>())
            }
            // Kinds 26 and 28 both return a fresh PromoMapper with no dependencies. The view model
            // in kind 27 gets its mapper from the scope.
            26 -> return run {
                PromoMapper()
            }
            27 -> return run {
                val scope = p1 as Scope
                SyneLixActionViewModel(
                    scope.get<CacheHolder>(),
                    scope.get<TariffSource>(),
                    scope.get<StringResolver>(),
                    scope.get<DeviceDataProvider>(),
                    scope.get<TileActionSource>(),
                    scope.get<PromoMapper>()
                )
            }
            28 -> return run {
                PromoMapper()
            }
            else -> return run {
                val scope = p1 as Scope
                val data = (p2 as ParametersHolder).elementAt<PaymentDialogData>(0, PaymentDialogData::class)
                PaymentViewModel(
                    scope.get<DeviceDataProvider>(),
                    scope.get<PaymentRepository>(),
                    scope.get<ProfileSource>(),
                    scope.get<OrderChangeRepository>(),
                    data,
                    scope.get<AnalyticsHub>()
                )
            }
        }
    }
}
