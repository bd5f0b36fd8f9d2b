/*
 * Sends push device login and logout requests and records their failures as handled exception
 * events. registerDevice loads the stored login data and passes it to performLogin, which hands a
 * LoginRegistrationLambda to the crash preventer. That lambda encrypts the subscriber fields and
 * launches makeLoginRequest or makeLogoutRequest on the shared scope. Both request methods read
 * the device address and UUID from the preference store, turn every failure into a false result,
 * and report it through recordException.
 */
package app.auth2

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.preventer.CrashPreventer
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.utils.CommonUtils
import com.elvevan.android.push_x.auth.dto.LoginDto
import com.elvevan.android.push_x.auth.dto.LogoutDto
import com.elvevan.android.push_lite.repo.config.Configuration as AppConfig
import crypto.Encryptor
import events.ThrowableEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONException
import preferences.SubscriberPreferenceStore
import java.io.IOException
import java.util.TimeZone

class AuthController(
   public val context: Context,
   public val preferenceHolder: SubscriberPreferenceStore,
   public val api: AuthApi,
   tokenBuilder: AuthTokenBuilder,
   public val encryptor: Encryptor,
   public val appConfig: AppConfig,
   public val eventManager: EventManager,
   public val crashPreventer: CrashPreventer
) {


    public val tokenBuilder: AuthTokenBuilder = tokenBuilder

    /**
     * IO-dispatched scope for the request coroutines; the SupervisorJob keeps one failed child
     * from cancelling the scope or its other children.
     */
    public val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())


    /**
     * Returns true only when the server answers Success. A missing device address returns false
     * before any request is made, and nothing is recorded. The two subscriber arguments arrive
     * already encrypted from LoginRegistrationLambda.
     */
    public suspend fun makeLoginRequest(
        subscriberId: String,
        subscriberIdType: String
    ): Boolean {
        return try {
            val deviceAddress = preferenceHolder.store.deviceAddress ?: return false
            val deviceUuid = preferenceHolder.store.deviceUuid
            // The registered package is the app package name with the configured postfix appended,
            // so "com.example" with postfix ".dev" becomes "com.example.dev".
            val appPackage = CommonUtils.getPackageName(context) + appConfig.appPackagePostfix
            val deviceName = tokenBuilder.getDeviceName()
            val deviceModel = tokenBuilder.getDeviceModel()
            val locale = com.elvevan.android.push_lite.utils.CommonUtils.getCurrentLocale(context)
            // country stays null when no current locale is found, and LoginDto receives that null.
            val country = locale?.country
            val timeZone =  TimeZone.getDefault().id
            val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()

            val resp2 =api.registerDevice(LoginDto(subscriberId,
                subscriberIdType,
                appPackage,
                deviceAddress,
                deviceUuid,
                deviceName,
                deviceModel,
                country,
                timeZone,
                notificationsEnabled))

            when (resp2) {
                is Result.Success -> true
                    is Result.Fail -> {

                        // A cause that is not an Exception, such as an Error, is wrapped so that
                        // recordException, which takes only Exception, can accept it.
                        val resultEx = when (val cause = resp2.cause) {
                            is Exception -> cause
                            else -> {
                                Exception(cause)
                            }
                        }
                        Logger.e("Push login failed: ${resp2.cause.message}")
                        recordException(resultEx, methodName = "makeLoginRequest")
                        false
                    }
                }



                }catch (ex: Exception) {

                    // Every caught exception is reported first; the branch below only picks the
                    // log wording for network errors, malformed JSON or anything else.
                    recordException(ex, methodName = "makeLoginRequest")

                    if (ex is IOException) {
                        Logger.e("Unsuccessful login response: ${ex.message}")
                    } else if (ex is JSONException) {
                        Logger.e("Wrong login response data: ${ex.message}")
                    } else {
                        Logger.e("Login failed: ${ex.message}")
                    }

                    false

                }
    }

    /**
     * Unlike login, the device address check runs outside the try. Null subscriber values are sent
     * as empty strings, and the caller supplies appPackage.
     */
    public suspend fun makeLogoutRequest(
        subscriberId: String?,
        subscriberIdType: String?,
        appPackage: String
    ): Boolean {
        val deviceAddress = preferenceHolder.store.deviceAddress ?:return false
        val deviceUuid = preferenceHolder.store.deviceUuid
        try {
            val result = api.logoutDevice(LogoutDto(appPackage, deviceAddress, deviceUuid, subscriberId ?: "", subscriberIdType ?: ""))
            when (result) {
                is Result.Success -> {
                    return true
                }
                is Result.Fail -> {
                    val resultEx = when (val cause = result.cause) {
                        is Exception -> cause
                        else -> Exception(cause)
                    }
                    Logger.e("Push logout failed: ${result.cause.message}")
                    recordException(resultEx, methodName = "makeLogoutRequest")
                    return false
                }
            }
        } catch (ex: Exception) {

            recordException(ex, methodName = "makeLogoutRequest")

            if (ex is IOException) {
                Logger.e("Unsuccessful logout response: ${ex.message}")
            } else if (ex is JSONException) {
                Logger.e("Wrong logout response data: ${ex.message}")
            } else {
                Logger.e("Logout failed: ${ex.message}")
            }
            return false
        }
    }

    /**
     * Loads the stored login data under the crash preventer, so the result is nullable, and starts
     * the login path with it; the request itself runs later on scope.
     */
    public fun registerDevice() {
        val data: LoginDataModel? = crashPreventer.wrap(null) {

            preferenceHolder.loadLoginData()

        }

        performLogin(data)


    }


    /**
     * Reports the exception as handled. The calling method's name serves as the mechanism type and
     * is also tagged in its data map next to this class name.
     */
    public fun recordException(ex: Exception, methodName: String) {

        val mechanism = Mechanism(
            handled = true,
            type = methodName,
            data = mapOf("class" to "AuthController", "function" to methodName)
        )

        val exceptionEvent = ThrowableEvent(ex).apply {
            this.mechanism = mechanism
        }

        eventManager.transferExceptionEvent(exceptionEvent)

    }


    /**
     * Always passes USE_ADJUST, so this path takes the lambda's login branch.
     */
    public fun performLogin(data: LoginDataModel?) {
        val loginLambda = LoginRegistrationLambda(data, this, USE_ADJUST)

        crashPreventer.wrap(loginLambda);

    }
}
