/*
 * Registers the device's push tokens with a push server as WorkManager work and stores what the
 * server returns. The companion's enqueue functions start a one-time request under one shared
 * unique name, and `doWorkLite` merges any token from the input data into the saved tokens. It
 * then calls the remote `register` and, on success, updates local preferences and broadcasts
 * changes. On failure it reports to analytics and broadcasts the error, and it may regenerate the
 * device UUID and re-enqueue itself. `pushRepo.localPreferences` is the shared state that the
 * success path writes and `verifyToSendMessageReceived` later compares against.
 */
package com.elvevan.android.push_lite

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvevan.android.push_lite.analytics.data.events.EventLevel
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.getSystemInfo
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.arch.ServerError
import com.elvevan.android.push_lite.tokens.TokenController
import com.elvevan.android.push_lite.utils.CommonUtils
import com.elvevan.android.push_lite.utils.pushAddressToJson
import javax.inject.Inject

class RegistrationWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : DefaultCoWorker(context, workerParameters) {

    @Inject
    lateinit var pushRepo: PushRepo

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var tokenController: TokenController

    init {
        // Injection runs in `init` so the `lateinit` fields are set before `doWorkLite` reads
        // them; reading one earlier would throw.
        DaggerInjector.getOrCreateLibComponent(context).inject(this)
    }

    override suspend fun doWorkLite(): ListenableWorker.Result {
        Logger.d("Start RegistrationWorker...")
        val map = tokenController.loadSavedTokens()
        // This checks only whether a token key is present, not the value stored under it, to
        // decide whether the saved tokens get overwritten and persisted below.
        val hasInputData = inputData.keyValueMap.keys.any { key ->
            arrayOf(FCM_KEY, RCM_KEY, HCM_KEY).contains(key)
        }
        // An input token replaces the saved token under the same key, and keys absent from the
        // input keep their saved values.
        inputData.getString(FCM_KEY)?.also { token ->
            map[FCM_KEY] = token
        }
        inputData.getString(HCM_KEY)?.also { token ->
            map[HCM_KEY] = token
        }
        inputData.getString(RCM_KEY)?.also { token ->
            map[RCM_KEY] = token
        }
        // With token input, the merged map is saved and serialized to JSON; without it, the
        // controller supplies the current token.
        val newPushToken = if (hasInputData) {
            tokenController.saveTokens(map)
            pushAddressToJson(map)
        } else {
            tokenController.getPushToken(applicationContext)
        }
        // Without a token there is nothing to register, so the run fails and is reported to
        // analytics.
        if (newPushToken == null) {
            transferExceptionEventUnderRegistration(NullPointerException("newPushToken == null"), "doWork()")
            Logger.d("Cancel registration")
            return ListenableWorker.Result.failure()
        }

        Logger.d("Current push token: $newPushToken")

        when (val result = pushRepo.remoteApi.register(applicationContext, newPushToken)) {
            is com.elvevan.android.push_lite.repo.push.arch.Result.Success -> {
                val deviceAddressResponse = result.value
                val receivedDeviceAddress = deviceAddressResponse.deviceAddressWrapper.deviceAddress

                analyticsManageSettings(receivedDeviceAddress)

                // The update is broadcast only when the address differs from the stored one, so
                // repeated registrations with the same result stay silent.
                if (receivedDeviceAddress != pushRepo.localPreferences.deviceAddress) {
                    Logger.d("Send device address updated deviceAddress: $receivedDeviceAddress")
                    pushRepo.localPreferences.deviceAddress = receivedDeviceAddress
                    PushBroadcastReceiver.sendDeviceAddressUpdated(context, configuration.permissionsPrefix, receivedDeviceAddress)
                }

                deviceAddressResponse.devicePubKey?.let { publicKey ->
                    pushRepo.localPreferences.setPublicKey(publicKey)
                }

                // The comparison is case-sensitive (`ignoreCase` false). On a change, the token
                // and library version are saved first, then the new token is broadcast as the
                // receiver id.
                if (!pushRepo.localPreferences.localPushToken.equals(newPushToken, false)) {
                    saveRegisterData(newPushToken)

                    Logger.d("Send new receiver id")
                    PushBroadcastReceiver.sendNewReceiverId(context, configuration.permissionsPrefix, newPushToken)
                }

                return ListenableWorker.Result.success()
            }
            is Result.Fail -> {
                // `result.cause` becomes the wrapper's cause, so the `when` below and the
                // analytics helper both inspect `exception.cause`.
                val exception = Exception(result.cause)
                transferExceptionEventUnderRegistration(exception, "doWork()")
                Logger.e("Failed to complete token refresh: ${exception.message}")
                val errorDescription = when (val cause = exception.cause) {
                    is ServerError.ServiceError -> {
                        if (cause.errorCode == NEED_NEW_DEVICE_UID) {
                            Logger.d("NEED_NEW_DEVICE_UID code received")
                            Logger.d("Generate new Uuid")
                            pushRepo.localPreferences.generateNewUuid()
                            Logger.d("Register with replace policy")

                            // The first run carries no attempt key and counts as 1. A run with
                            // attempt 4 enqueues attempt 5, and attempt 5 enqueues nothing, so
                            // there are at most four re-enqueues.
                            val attempt = (inputData.keyValueMap[ATTEMPT_NAME] as? Int) ?: 1
                            if (attempt < MAX_ATTEMPT) {
                                registerPolicyReplace(context, attempt + 1)
                            }
                        }
                        cause.errorCode
                    }
                    is ServerError.SystemError -> cause.errorDescription
                    else -> exception.message ?: exception.cause?.message ?: exception.toString()
                }
                // `errorDescription` is the server error code, the system error's description, or
                // a message fallback.
                PushBroadcastReceiver.sendDeviceAddressUpdateFailed(context, configuration.permissionsPrefix, errorDescription)

                // A sync is forced only when the stored state still matches a previous successful
                // registration with this token and version.
                if (verifyToSendMessageReceived(newPushToken)) {
                    Logger.d("Start force sync")
                    MessageReceiverWorker.sendForceSync(context)
                }

                return ListenableWorker.Result.failure()
            }
        }
    }

    /**
     * Passes the provider UID, device UUID, new address, package name with postfix and system info
     * to analytics.
     */
    private fun analyticsManageSettings(deviceAddress: String) {
        analyticsEventManager.manageSettings(
            configuration.providerUid,
            pushRepo.localPreferences.deviceUuid,
            deviceAddress,
            "${CommonUtils.getPackageName(context)}${configuration.appPackagePostfix}",
            context.getSystemInfo(configuration)
        )
    }

    private fun saveRegisterData(newPushToken: String) {
        pushRepo.localPreferences.localPushToken = newPushToken
        // This literal must match the one in `verifyToSendMessageReceived`, or the force-sync
        // condition is never met.
        pushRepo.localPreferences.libVersion = "3.12.1"
    }

    private fun transferExceptionEventUnderRegistration(
        exception: Exception,
        function: String,
        description: String = "PushServerErrorException",
        level: EventLevel = EventLevel.Error
    ) {
        // Service errors add their error code to the event, and system errors add both code and
        // description.
        val exceptionEvent = when (val cause = exception.cause) {
            is ServerError.ServiceError -> ExceptionEvent(exception, cause.errorCode)
            is ServerError.SystemError -> ExceptionEvent(exception, cause.errorCode, cause.errorDescription)
            else -> ExceptionEvent(exception)
        }

        exceptionEvent.level = level
        exceptionEvent.mechanism = Mechanism(
            true,
            "doWork()",
            description,
            data = mapOf("class" to "RegistrationWorker", "function" to function)
        )

        analyticsEventManager.transferExceptionEventUnderRegistration(
            exceptionEvent,
            configuration.providerUid,
            pushRepo.localPreferences.deviceUuid,
            "${CommonUtils.getPackageName(context)}${configuration.appPackagePostfix}",
            context.getSystemInfo(configuration)
        )
    }

    /**
     * All three must hold: an address is stored, the stored token equals this one
     * case-sensitively, and the stored version equals the literal.
     */
    private fun verifyToSendMessageReceived(newPushToken: String) = pushRepo.localPreferences.deviceAddress != null
            && pushRepo.localPreferences.localPushToken.equals(newPushToken, false)
            && pushRepo.localPreferences.libVersion.equals("3.12.1", false)

    companion object {
        // Both enqueue functions use this one unique name, so at most one registration request
        // exists at a time.
        private val WORKER_NAME =
            RegistrationWorker::class.java.name

        const val NEED_NEW_DEVICE_UID = "NEED_NEW_DEVICE_UID"
        private const val MAX_ATTEMPT = 5
        private const val ATTEMPT_NAME = "ATTEMPT"

        const val FCM_KEY = "gcm"
        const val RCM_KEY = "rcm"
        const val HCM_KEY = "hcm"

        // With `KEEP`, a call made while registration work of this name is pending or running is
        // dropped, token included. `token.first` should be `FCM_KEY`, `RCM_KEY` or `HCM_KEY` to be
        // merged by `doWorkLite`. No attempt count is set.
        fun register(context: Context, token: Pair<String, String?>? = null) {
            Logger.d("Start registration")

            val inputData = HashMap<String, Any?>()
            if (token != null) {
                inputData[token.first] = token.second
            }

            val workRequest = OneTimeWorkRequest.Builder(RegistrationWorker::class.java)
                        .setInputData(Data.Builder().putAll(inputData).build())
                        .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WORKER_NAME,
                    ExistingWorkPolicy.KEEP,
                    workRequest,
                )
        }

        // With `REPLACE`, any existing work of this name is cancelled and this request, carrying
        // `attempt`, takes its place.
        fun registerPolicyReplace(context: Context, attempt: Int, token: Pair<String, String>? = null) {
            Logger.d("Start registration")

            val inputData = HashMap<String, Any?>().apply {
                put(ATTEMPT_NAME, attempt)
                if (token != null) {
                    put(token.first, token.second)
                }
            }

            val workRequest =
                OneTimeWorkRequest.Builder(RegistrationWorker::class.java)
                    .setInputData(Data.Builder().putAll(inputData).build())
                    .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    WORKER_NAME,
                    ExistingWorkPolicy.REPLACE,
                    workRequest,
                )
        }
    }
}
