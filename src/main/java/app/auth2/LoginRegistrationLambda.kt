/*
 * Runs one login or logout step for the stored subscriber when invoked, choosing by loginFlag. The
 * login branch honours a manifest opt-out and rejects a blank id, then encrypts the id and type
 * name with the store's public key and launches makeLoginRequest. Any other flag launches
 * makeLogoutRequest, but only when both values are present. Either request runs on the
 * controller's scope, so invoke returns before it finishes and its Boolean result is discarded.
 */
package app.auth2

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.elvevan.android.push_lite.logger.Logger
import kotlinx.coroutines.launch

/**
 * Flag value that selects the login branch; every other value selects logout.
 */
internal const val USE_ADJUST = 0

class LoginRegistrationLambda(
    loginData: LoginDataModel?,
    authController: AuthController,
    loginFlag: Int
) : () -> Unit {

    private var loginData: LoginDataModel? = loginData
    private val authController: AuthController = authController
    private val loginFlag: Int = loginFlag

    override fun invoke() {
        when (loginFlag) {
            USE_ADJUST -> {

                val encryptor = authController.encryptor

                val currentUser = loginData

                val subscriberPhone = currentUser?.subscriberId

                val subscriberPhoneType = currentUser?.subscriberIdType

                var metaData: Bundle? = null

                // A missing package info is only logged; metaData stays null and registration goes
                // ahead.
                try {
                    val packageManager: PackageManager = authController.context.packageManager
                    val info = packageManager.getApplicationInfo(authController.context.packageName, PackageManager.GET_META_DATA)
                    metaData = info.metaData
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.d("AuthController", "Meta data not found in manifest", e)
                }

                // Setting the manual_registration meta-data to true turns off this automatic
                // login; a false or absent key lets it continue.
                if (metaData != null
                    && metaData.containsKey("com.pushserver.android.manual_registration")
                    && metaData.getBoolean("com.pushserver.android.manual_registration")) {
                    return // Skip login registration if manifest property doesn't allow it
                }

                // A missing subscriberId is still sent; only a present but blank one is rejected
                if (subscriberPhone?.isBlank() == true || subscriberPhone?.isEmpty() == true) {
                    val errorMessage = "Login failed: subscriberId is blank or empty"
                    Logger.e(errorMessage)
                    authController.recordException(IllegalArgumentException(errorMessage), methodName = "registerDevice")
                    return
                }

                val storeKey = authController.preferenceHolder.store

                val encryptedPhone = encryptor.encrypt(subscriberPhone, storeKey.publicKey)

                val encryptedPhoneType = encryptor.encrypt(subscriberPhoneType?.typeName, storeKey.publicKey)


                authController.scope.launch {
                    authController.makeLoginRequest(encryptedPhone, encryptedPhoneType)
                }

            }
            else -> {

                val encryptor = authController.encryptor

                val subscriberPhone = loginData?.subscriberId

                val subscriberPhoneType = loginData?.subscriberIdType

                // Logout is sent only when both the id and its type are stored; otherwise this
                // branch does nothing.
                if (subscriberPhone != null && subscriberPhoneType != null) {

                    val storeKey = authController.preferenceHolder.store

                    val encryptedPhone = encryptor.encrypt(subscriberPhone, storeKey.publicKey)

                    val encryptedPhoneType = encryptor.encrypt(subscriberPhoneType.typeName, storeKey.publicKey)

                    val appIdentifier = authController.context.packageName + authController.appConfig.appPackagePostfix

                    authController.scope.launch {
                        authController.makeLogoutRequest(encryptedPhone, encryptedPhoneType, appIdentifier)
                    }

                }
            }



        }
    }
}
