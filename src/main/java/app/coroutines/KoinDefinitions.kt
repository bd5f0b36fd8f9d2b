/*
 * Implements a two-argument function whose behaviour is fixed at construction by kind: kind 0 adds
 * a coroutine context element, kind 1 computes a direction-dependent offset, kinds 25 to 28
 * forward One Tap arguments to b, d, oneTapJ and h, and the remaining branches build objects from
 * a Koin scope and a parameters holder. The building branches form a dependency graph resolved by
 * type through scope.get. For example, kind 8 yields the HttpClientProvider that kinds 18 and 20
 * look up, and kind 21 turns kind 20's AddressDao into the ProfileUseCase that kinds 3 and 5
 * consume. Each argument is cast to the type its branch expects, so passing the wrong pair for the
 * chosen kind throws ClassCastException.
 */
package app.coroutines

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import kotlin.coroutines.CoroutineContext
import address.input.AddressInputViewModel
import address.input.ui.AddressPickerViewModel
import address.mapping.AddressApi
import address.mapping.AddressMapper
import address.mapping.AddressRequestFactory
import address.presentation.AddressFormViewModel
import app.address.AddressDataSource
import app.address.AddressInputRelay
import app.address.AddressStore
import app.address.AddressValidator
import app.address.form.AddressSaveViewModel
import app.auth.PhoneAuthViewModel
import app.departments.DepartmentPublisher
import app.location.LocationWrapper
import app.main.CacheHolder
import app.map.address.AddressEditViewModel
import app.device.PreferencesHolder
import app.device.SchedulersKt
import app.device.StringResolver
import app.push.token.FirebaseTokenProvider
import app.push.token.PushTokenRepository
import app.sms.CredentialPair
import app.sms.SmsCodeReporter
import analytics.AnalyticsTracker
import auth.remote.AuthRepository
import androidx.compose.ui.unit.LayoutDirection
import com.google.gson.j
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.AuthCodeData
import com.vk.id.onetap.common.OneTapOAuth
import com.vk.id.onetap.compose.onetap.b
import com.vk.id.onetap.compose.onetap.d
import com.vk.id.onetap.compose.onetap.h
import com.vk.id.onetap.compose.onetap.j as oneTapJ
import platform.AndroidContextProvider
import org.koin.core.scope.Scope as KoinScope
import org.koin.core.parameter.ParametersHolder
import profile.ProfileUseCase
import n40.AddressEntityMapper
import n40.AddressListViewModel
import addressdata.AddressEditor
import addressdata.AddressLocalSource
import addressdata.AddressSelector
import repository.AddressDao
import repository.AddressRepositoryImpl
import api.HttpClientProvider
import locale.LocaleProvider
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import retrofit2.Retrofit
import session.logout.SessionManager
import resources.ResourceProvider
import push.api.PushApi
import storage.LocalStorage
import ru.lanlalix.features.profile.address.presentation.my.AddressModel

// Two-argument functions selected by kind: Koin definitions and One Tap callbacks
class KoinDefinitions(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches only on kind, so one instance always performs the same branch no matter which
     * arguments arrive.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // CoroutineContext.plus returns a new context in which an element already stored under
            // the same key is replaced by the added one.
            0 -> return (first as CoroutineContext).plus(second as ContextElement)
            1 -> {
                // Worked example with size 7: for Rtl the inner term is -1.0f * -1 = 1.0f, so (1 +
                // 1) * 3.5 = 7.0 and Math.round gives 7. For Ltr it is (1 - 1) * 3.5 = 0.0, giving
                // 0. Dividing by 2.0f keeps odd sizes exact until the final rounding.
                val size = first as Int
                // Start offset: 0 for Ltr, the full size otherwise
                return Math.round((1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
            2 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                // AddressEntityMapper needs no dependencies; the two casts only require that the
                // arguments have the Koin types. Kind 5 looks the mapper up by type.
                return AddressEntityMapper()
            }
            3 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                // The caller must inject an AddressModel as the first parameter; it is fetched
                // first but passed last to the constructor.
                val model = parameters.elementAt(0, AddressModel::class) as AddressModel
                val profileUseCase = scope.get<ProfileUseCase>() as ProfileUseCase
                val dataSource = scope.get<AddressDataSource>() as AddressDataSource
                val schedulers = scope.get<SchedulersKt>() as SchedulersKt
                val stringResolver = scope.get<StringResolver>() as StringResolver
                val localSource = scope.get<AddressLocalSource>() as AddressLocalSource
                val relay = scope.get<AddressInputRelay>() as AddressInputRelay
                // The dependencies come from other kinds: ProfileUseCase from 21,
                // AddressDataSource from 16, AddressLocalSource from 6 and AddressInputRelay from
                // 7.
                return AddressFormViewModel(profileUseCase, dataSource, schedulers, stringResolver, localSource, relay, model)
            }
            4 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val storage = scope.get<LocalStorage>() as LocalStorage
                return AddressSelector()
            }
            5 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val profileUseCase = scope.get<ProfileUseCase>() as ProfileUseCase
                val entityMapper = scope.get<AddressEntityMapper>() as AddressEntityMapper
                val selector = scope.get<AddressSelector>() as AddressSelector
                val cacheHolder = scope.get<CacheHolder>() as CacheHolder
                // ProfileUseCase, AddressEntityMapper and AddressSelector are supplied by kinds
                // 21, 2 and 4; CacheHolder has no definition in this class.
                return AddressListViewModel(profileUseCase, entityMapper, selector, cacheHolder)
            }
            6 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val storage = scope.get<LocalStorage>() as LocalStorage
                val stringResolver = scope.get<StringResolver>() as StringResolver
                // This AddressLocalSource is looked up by kinds 3, 12 and 13.
                return AddressLocalSource(storage, stringResolver)
            }
            7 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val addressApi = scope.get<AddressApi>() as AddressApi
                // Wraps the AddressApi built by kind 15. The relay is shared by type with kinds 3,
                // 11, 12 and 13.
                return AddressInputRelay(addressApi)
            }
            8 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                // The HttpClientProvider comes from Retrofit.create with its Java class
                // rather than from a constructor. Kinds 18 and 20 then look it up by type.
                return scope.get<Retrofit>()
                    .create(HttpClientProvider::class.java) as HttpClientProvider
            }
            9 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val storage = scope.get<LocalStorage>() as LocalStorage
                // Kind 10 resolves this AddressEditor by type.
                return AddressEditor()
            }
            10 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val validator = scope.get<AddressValidator>() as AddressValidator
                val schedulers = scope.get<SchedulersKt>() as SchedulersKt
                val stringResolver = scope.get<StringResolver>() as StringResolver
                val locationWrapper = scope.get<LocationWrapper>() as LocationWrapper
                val analyticsTracker = scope.get<AnalyticsTracker>() as AnalyticsTracker
                val localeProvider = scope.get<LocaleProvider>() as LocaleProvider
                val editor = scope.get<AddressEditor>() as AddressEditor
                val store = scope.get<AddressStore>() as AddressStore
                val departmentPublisher = scope.get<DepartmentPublisher>() as DepartmentPublisher
                // Of these nine dependencies, the validator comes from kind 19, the editor from
                // kind 9 and the store from kind 14. The constructor takes them in the same order
                // they were fetched.
                return AddressEditViewModel(
                    validator,
                    schedulers,
                    stringResolver,
                    locationWrapper,
                    analyticsTracker,
                    localeProvider,
                    editor,
                    store,
                    departmentPublisher
                )
            }
            11 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                // As in kind 3, the first injected parameter must be an AddressModel.
                val model = parameters.elementAt(0, AddressModel::class) as AddressModel
                val relay = scope.get<AddressInputRelay>() as AddressInputRelay
                val schedulers = scope.get<SchedulersKt>() as SchedulersKt
                val resourceProvider = scope.get<ResourceProvider>() as ResourceProvider
                // The constructor takes resourceProvider before schedulers, which is not the order
                // of the lookups above, so keep the argument order when editing.
                return AddressSaveViewModel(relay, resourceProvider, schedulers, model)
            }
            12 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val relay = scope.get<AddressInputRelay>() as AddressInputRelay
                val localSource = scope.get<AddressLocalSource>() as AddressLocalSource
                // Depends on kinds 7 and 6 for the relay and the local source.
                return AddressPickerViewModel(relay, localSource)
            }
            13 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val relay = scope.get<AddressInputRelay>() as AddressInputRelay
                val schedulers = scope.get<SchedulersKt>() as SchedulersKt
                val validator = scope.get<AddressValidator>() as AddressValidator
                val store = scope.get<AddressStore>() as AddressStore
                val localSource = scope.get<AddressLocalSource>() as AddressLocalSource
                // Combines the relay (kind 7), validator (kind 19), store (kind 14) and local
                // source (kind 6).
                return AddressInputViewModel(relay, schedulers, validator, store, localSource)
            }
            14 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                // AddressStore takes no arguments; kinds 10 and 13 resolve it by type.
                return AddressStore()
            }
            15 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val stringResolver = scope.get<StringResolver>() as StringResolver
                return AddressApi(stringResolver)
            }
            16 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                // AddressDataSource is consumed only by kind 3 here.
                return AddressDataSource()
            }
            17 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                // Kind 18 looks up this factory together with the HttpClientProvider from kind 8.
                return AddressRequestFactory()
            }
            18 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val httpClientProvider = scope.get<HttpClientProvider>() as HttpClientProvider
                val requestFactory = scope.get<AddressRequestFactory>() as AddressRequestFactory
                // The resulting repository is what kind 19 resolves to build AddressValidator.
                return AddressRepositoryImpl(httpClientProvider, requestFactory)
            }
            19 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val repository = scope.get<AddressRepositoryImpl>() as AddressRepositoryImpl
                // The validator depends on the AddressRepositoryImpl type itself, so kind 18 must
                // be registered under that concrete type for this lookup to succeed.
                return AddressValidator(repository)
            }
            20 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val httpClientProvider = scope.get<HttpClientProvider>() as HttpClientProvider
                val addressMapper = scope.get<AddressMapper>() as AddressMapper
                // Uses the HttpClientProvider from kind 8; AddressMapper has no definition in this
                // class.
                return AddressDao(httpClientProvider, addressMapper)
            }
            21 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val addressDao = scope.get<AddressDao>() as AddressDao
                // The AddressDao comes from kind 20, and this ProfileUseCase feeds kinds 3 and 5.
                return ProfileUseCase(addressDao)
            }
            22 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                // PushApi is created through Retrofit the same way as HttpClientProvider in
                // kind 8. Kind 23 then looks it up by type.
                return scope.get<Retrofit>()
                    .create(PushApi::class.java) as PushApi
            }
            23 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val pushApi = scope.get<PushApi>() as PushApi
                val gson = scope.get<j>() as j
                // The SharedPreferences here is chosen by the named qualifier, which keeps it
                // apart from the unqualified SharedPreferences that the else branch fetches.
                val preferences = scope.get<SharedPreferences>(NamedQualifier("PUSH_TOKEN_PREF_NAME")) as SharedPreferences
                val preferencesHolder = scope.get<PreferencesHolder>() as PreferencesHolder
                val tokenProvider = scope.get<FirebaseTokenProvider>() as FirebaseTokenProvider
                // The Context is obtained through AndroidContextProvider with the scope rather
                // than by a typed scope.get.
                val context: Context = AndroidContextProvider.provideContext(scope)
                return PushTokenRepository(pushApi, gson, preferences, preferencesHolder, tokenProvider, context)
            }
            24 -> {
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val application: Application = AndroidContextProvider.provideApplication(scope)
                // Kind 23 resolves this token provider by type for PushTokenRepository.
                return FirebaseTokenProvider(application)
            }
            // Kinds 25 to 28 do not touch Koin. They pass an AuthCodeData with a Boolean (kinds 25
            // and 27) or a OneTapOAuth with a VKIDAuthFail (kinds 26 and 28) and return whatever
            // the callee yields.
            25 -> return b(first as AuthCodeData, second as Boolean)
            26 -> return d(first as OneTapOAuth, second as VKIDAuthFail)
            27 -> return oneTapJ(first as AuthCodeData, second as Boolean)
            28 -> return h(first as OneTapOAuth, second as VKIDAuthFail)
            else -> {
                // Every kind not matched above, including negative values and values above 28,
                // lands here and builds PhoneAuthViewModel.
                val scope = first as KoinScope
                val parameters = second as ParametersHolder
                val authRepository = scope.get<AuthRepository>() as AuthRepository
                val preferencesHolder = scope.get<PreferencesHolder>() as PreferencesHolder
                // This is the PushTokenRepository built by kind 23, so the phone-auth view model
                // indirectly depends on kinds 22 and 24 as well.
                val pushTokenRepository = scope.get<PushTokenRepository>() as PushTokenRepository
                val sessionManager = scope.get<SessionManager>() as SessionManager
                val stringResolver = scope.get<StringResolver>() as StringResolver
                val smsCodeReporter = scope.get<SmsCodeReporter>() as SmsCodeReporter
                // Without a qualifier this resolves the default SharedPreferences definition, not
                // the PUSH_TOKEN_PREF_NAME one used by kind 23.
                val preferences = scope.get<SharedPreferences>() as SharedPreferences
                val credentialPair = scope.get<CredentialPair>() as CredentialPair
                return PhoneAuthViewModel(
                    authRepository,
                    preferencesHolder,
                    pushTokenRepository,
                    sessionManager,
                    stringResolver,
                    smsCodeReporter,
                    preferences,
                    credentialPair
                )
            }
        }
    }
}
