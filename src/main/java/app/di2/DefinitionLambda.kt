/*
 * Builds the objects and callbacks for the app's Koin definitions, Compose content lambdas and a
 * few other callbacks, choosing one body per instance by the integer `selector`. Definition
 * branches cast their arguments to `Scope` and `ParametersHolder` and resolve their dependencies
 * through `scope.get`. Branches 0 to 4 form the network stack: `Gson`, a logging interceptor, an
 * `OkHttpClient` and a `Retrofit` that uses that client. Composable branches take a composer and a
 * `changed` bit mask, and either emit UI or call `U()`. Branch 5 copies saved state out of a hash
 * map, and branch 23 forwards to an OAuth widget helper.
 */
package app.di2

import analytics.ErrorReporter
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.PicassoProvider
import com.vk.id.auth.AuthCodeData
import com.vk.id.multibranding.OAuthListWidgetKt
import d2.q0_2
import d2.t_2
import dk.g_2
import f0.a2_2
import f0.e0_2
import androidx.compose.runtime.Composer as o_2
import app.core.s_2
import app.format.m0_2
import network.HeadersInterceptor
import http.SimpleInterceptor
import ui.widget.ImageLoader
import interceptors.AuthInterceptor
import network.ErrorInterceptor
import app.style.n_2
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.TimeUnit
import jl.r
import jl.u_2
import jl.y_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mobile.MobileServicesRepository
import resources.ResourceProvider
import ru.lanlalix.recipient.R
import services.AppEvents
import services.AppInfoProvider
import services.ConnectivityMonitor
import services.DeviceInfoProvider
import services.ErrorEvents
import services.MobileServices
import services.TokenStorage
import session.SessionManager
import saveable.f_2
import theme.AppColors
import app.ui.AppTypography
import theme.LocalColors
import theme.LocalTypo
import tv.k
import v.f0_2
import w1.p_2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.ui.components.o3_2
import app.ui.components.t0_2

/**
 * `selector` is fixed at construction, so each instance always runs the same branch. Every branch
 * casts `p1` and `p2` to the types it expects, so passing arguments meant for another branch
 * throws `ClassCastException`.
 */
class DefinitionLambda(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Returns the built object for definition branches, `Unit` for composable branches, `p2` for
     * branch 6, and the map or null for branch 5.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                // The read and connect timeouts are both 30 seconds; a server that stalls longer
                // fails the call with a timeout exception.
                return OkHttpClient.Builder().apply {
                    readTimeout(30, TimeUnit.SECONDS)
                    connectTimeout(30, TimeUnit.SECONDS)
                    // OkHttp runs application interceptors in the order they are added. Headers
                    // and auth are applied before the error interceptor and the logger, so the
                    // logger sees requests that already carry those headers.
                    addInterceptor(HeadersInterceptor(
                        scope.get<AppInfoProvider>(),
                        scope.get<DeviceInfoProvider>(),
                    ))
                    addInterceptor(AuthInterceptor(
                        scope.get<AppInfoProvider>(),
                        scope.get<TokenStorage>(),
                    ))
                    addInterceptor(ErrorInterceptor(
                        scope.get<Gson>(),
                        scope.get<SessionManager>(),
                        scope.get<ErrorEvents>(),
                        scope.get<ConnectivityMonitor>(),
                        scope.get<ErrorReporter>(),
                    ))
                    // The HttpLoggingInterceptor that selector 4 builds with level BODY in debuggable builds
                    addInterceptor(scope.get<HttpLoggingInterceptor>())
                    // resolved but not used
                    scope.get<Context>()
                    scope.get<oa.a_2>()
                    // Added after the logging interceptor, so on the way out it runs after the
                    // request has been logged.
                    addInterceptor(SimpleInterceptor(1))
                }.build()
            }
            1 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                return Retrofit.Builder().apply {
                    addConverterFactory(GsonConverterFactory.create(
                        scope.get<Gson>()
                    ))
                    addCallAdapterFactory(k(1))
                    // The base URL comes from the `NetworkSettings` preferences under
                    // "base_url_key", with a built-in default when the key is missing or the
                    // stored value is null. Retrofit requires a base URL that ends in "/", so any
                    // stored value must end in "/" as well.
                    baseUrl((scope.get<NetworkSettings>())
                        .preferences.getString("base_url_key", "https://backend.example/api/") ?: "https://backend.example/api/")
                    // Uses the OkHttpClient built by selector 0, so that client setup applies here too.
                    client(scope.get<OkHttpClient>())
                }.build()
            }
            2 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                // resolved but not used
                scope.get<Context>()
                return oa.a_2()
            }
            3 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                // Dates are read and written in the day.month.year pattern, with a four-digit
                // year.
                return GsonBuilder().apply { setDateFormat("dd.MM.yyyy") }.create()
            }
            4 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                // Tests the debuggable bit of the application flags, so the result depends on the
                // build type and not on a runtime setting.
                val debuggable = scope.get<Context>().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
                return HttpLoggingInterceptor().apply {
                    // BODY logs headers and full bodies. NONE turns logging off.
                    level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                }
            }
            5 -> {
                @Suppress("UNUSED_VARIABLE") val set = p1 as t1.a_2
                // `fields.b` is the output map that gets filled, and `fields.c` is an
                // open-addressing hash map with parallel `keys` and `values` arrays and one
                // metadata long per group of 8 slots.
                val fields = p2 as t1.d_2
                val serialized = fields.b
                val map: f0_2 = fields.c
                val keys = map.b
                val values = map.c
                val metadata = map.a
                // With 3 metadata longs, `lastGroup` is 1 and groups 0 and 1 are scanned. With
                // fewer than 2 longs, the loop is skipped and only the emptiness check runs.
                val lastGroup = metadata.size - 2
                // walks the occupied slots of the map and stores each non-empty saved state
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Each metadata byte has its high bit set and its low bit clear only for
                        // empty or deleted slots. The group is skipped when all 8 of its bytes are
                        // like that.
                        if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // For `group < lastGroup`, `group - lastGroup` is negative, its
                            // inverse is non-negative, and the shift gives 0, so count is 8. For
                            // the last group, the inverse of 0 is -1, the shift gives 1, and count
                            // is 7.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A byte below 128 has its high bit clear, which marks an occupied
                                // slot.
                                if ((slots and 0xffL) < 128L) {
                                    // Group 2, slot 3 gives index 2*8+3 = 19 in the key and value
                                    // arrays.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val array = (values[index] as f_2).b()
                                    // An empty array removes any earlier entry for the key instead
                                    // of storing an empty one.
                                    if (array.isEmpty()) serialized.remove(key) else serialized[key] = array
                                }
                                // Moves the next slot's byte into the low 8 bits.
                                slots = slots shr 8
                            }
                            // Only the last group has a count below 8, so this ends the scan after
                            // it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Returns null rather than an empty map when no key kept a non-empty array.
                return if (!serialized.isEmpty()) serialized else null
            }
            6 -> {
                p1 as t1.a_2
                // Casts the first argument only to check its type, then returns the second
                // argument unchanged.
                return p2
            }
            7 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                // `R` receives the lowest bit of `changed` and whether its low two bits differ
                // from 2. For example, `changed` = 2 passes 0 and false. When `R` returns false,
                // `U()` runs and no text is emitted.
                if ((composer as s_2).R(changed and 1, changed and 3 != 2)) {
                    val modifier: e0_2 = a2_2.a
                    val style: m0_2 = (composer.j(LocalTypo) as AppTypography).hint
                    // Draws the literal "e-mail" with the hint colour from `LocalColors` and the
                    // hint style from `LocalTypo`.
                    o3_2.b(
                        "e-mail", modifier, (composer.j(LocalColors) as AppColors).textHint, 0L, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style, composer, 54, 0, 65528
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            8 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                // Builds the session manager from the object that `g_2.F(scope)` returns, not from
                // `scope.get`.
                return SessionManager(g_2.F(scope))
            }
            9 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                return TokenStorage(
                    scope.get<SharedPreferences>())
            }
            10 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                // Branches 10 and 11 open two separate preference files in private mode, so values
                // written to one are not visible through the other.
                return g_2.F(scope).getSharedPreferences("DPD_APP", Context.MODE_PRIVATE)
            }
            11 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                return g_2.F(scope).getSharedPreferences("PUSH_TOKEN_PREF_NAME", Context.MODE_PRIVATE)
            }
            12 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                return AppInfoProvider(scope.get<Context>())
            }
            13 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                return DeviceInfoProvider(scope.get<Context>())
            }
            14 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                return ConnectivityMonitor(scope.get<Context>())
            }
            15 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                return ErrorEvents()
            }
            16 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                @Suppress("UNUSED_VARIABLE") val availability = xb.c_2.c
                // Chooses the `MobileServices` implementation from the result of `kk.c_2.g`, and
                // logs which path was taken through Timber.
                return if (kk.c_2.g(g_2.F(scope))) {
                    timber.log.Timber.d("GMS")
                    MobileServices(lc.e_2(g_2.F(scope)))
                } else {
                    timber.log.Timber.d("HMS")
                    MobileServices(w7.c_2(g_2.F(scope)))
                }
            }
            17 -> {
                val scope = p1 as Scope
                // Never reads `p2`, so definition parameters are ignored here.
                return MobileServicesRepository(
                    scope.get<MobileServices>())
            }
            18 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                return ResourceProvider(g_2.F(scope))
            }
            19 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The caller must pass a `Context` as parameter 0 when resolving. Without it,
                // `elementAt` fails.
                return LayoutInflater.from(params.elementAt<Context>(0, Context::class))
            }
            20 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                // lazily creates the shared instance
                if (r.j == null) {
                    synchronized(r::class.java) {
                        if (r.j == null) {
                            val providerContext = PicassoProvider.context
                                ?: throw IllegalStateException("context == null")
                            val context = providerContext.applicationContext
                            val downloader = com.huawei.location.lite.common.http.d_2(context)
                            val cache = hr.b_2(context)
                            // The executor is created with 3 core threads, a maximum of 3 threads
                            // and a priority queue of pending tasks.
                            val service = u_2(
                                3, 3, 0L, TimeUnit.MILLISECONDS,
                                PriorityBlockingQueue<Runnable>(),
                                jl.a0_2(0)
                            )
                            val stats = y_2(cache)
                            val handler = r.i
                            val dispatcher = c6.c_2(context, service, handler, downloader, cache, stats)
                            // Publishing the instance after all its parts are built means other
                            // threads see `r.j` either as null or as fully constructed.
                            r.j = r(context, dispatcher, cache, stats)
                        }
                    }
                }
                return r.j
            }
            21 -> {
                val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                // Wraps whatever `r` the scope resolves.
                return ImageLoader(scope.get<r>())
            }
            22 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as Scope
                @Suppress("UNUSED_VARIABLE") val params = p2 as ParametersHolder
                return AppEvents()
            }
            23 -> {
                val authCodeData = p1 as AuthCodeData
                val isAuthorized = p2 as Boolean
                // Passes both arguments straight to `OAuthListWidgetKt.a` and returns its result.
                return OAuthListWidgetKt.a(authCodeData, isAuthorized)
            }
            24 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                if ((composer as s_2).R(changed and 1, changed and 3 != 2)) {
                    // Draws the back-arrow drawable tinted with the theme icon colour and with a
                    // null content description.
                    t0_2.a(
                        a.a_2.f(R.drawable.ic_arrow_back, composer, 0),
                        null,
                        null,
                        (composer.j(LocalColors) as AppColors).icon,
                        composer,
                        56,
                        4,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            25, 26 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                if ((composer as s_2).R(changed and 1, changed and 3 != 2)) {
                    // Selectors 25 and 26 run the same body: the share drawable with a fixed
                    // content description, passing 0L where the other icon branches pass a colour.
                    t0_2.a(
                        a.a_2.f(R.drawable.share_variant_outline, composer, 0),
                        "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0442\u0440\u0435\u043a \u043d\u043e\u043c\u0435\u0440\u043e\u043c",
                        null,
                        0L,
                        composer,
                        56,
                        12,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            27 -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                if ((composer as s_2).R(changed and 1, changed and 3 != 2)) {
                    val modifier: p_2 = a2_2.j(w1.m_2.b, 24)
                    // builds the clear icon once and caches it
                    var clearIcon = dk.f_2.a
                    // `dk.f_2.a` caches the vector, so its path is built only on the first call
                    // and later calls reuse it.
                    if (clearIcon == null) {
                        // The icon is named "Filled.Clear", and its sizes and viewport are all 24,
                        // so the path coordinates below lie in a 24-by-24 space.
                        val builder = j2.e_2("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        @Suppress("UNUSED_VARIABLE") val fillType = j2.h0_2.a
                        val fill = q0_2(t_2.b)
                        val path = ea.d_2(5, false)
                        val nodes = path.a
                        // Starts the path at (19, 6.41) and adds 12 straight segments whose
                        // corners trace the icon outline.
                        nodes.add(n_2(19.0f, 6.41f))
                        path.l(17.59f, 5.0f)
                        path.l(12.0f, 10.59f)
                        path.l(6.41f, 5.0f)
                        path.l(5.0f, 6.41f)
                        path.l(10.59f, 12.0f)
                        path.l(5.0f, 17.59f)
                        path.l(6.41f, 19.0f)
                        path.l(12.0f, 13.41f)
                        path.l(17.59f, 19.0f)
                        path.l(19.0f, 17.59f)
                        path.l(13.41f, 12.0f)
                        // Closes the outline before it is added to the builder with the fill
                        // colour.
                        nodes.add(j2.j.c)
                        j2.e_2.a(builder, nodes, fill)
                        clearIcon = builder.b()
                        dk.f_2.a = clearIcon
                    }
                    // Shows the cached vector at size 24 through the modifier, tinted with the
                    // theme icon colour.
                    t0_2.a(
                        j2.b_2.d(clearIcon, composer),
                        null,
                        modifier,
                        (composer.j(LocalColors) as AppColors).icon,
                        composer,
                        440,
                        0,
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            else -> {
                val composer = p1 as o_2
                val changed = p2 as Int
                // Any selector not listed above is treated as a composable that emits nothing,
                // calling `U()` only when `R` returns false.
                if (!(composer as s_2).R(changed and 1, changed and 3 != 2)) {
                    composer.U()
                }
                return Unit
            }
        }
    }
}
