/*
 * Shows the SMS code screen in Compose and fills the code in from incoming SMS. Between onStart
 * and onStop a receiver is registered for SMS_RETRIEVED broadcasts under both the GMS and HMS
 * action names. handleConsentResult reads a result bundle and, on success, launches the consent
 * intent through consentLauncher. handleSmsMessage pulls a six-digit code out of message text and
 * submits it to the view model. navigate swaps in the main graph after sign-in.
 */
package ru.lanlalix.features.auth.code

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.authnav.AuthNavCommand
import ru.lanlalix.recipient.R
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.AuthCodeInputArgs
import authcode.AuthViewModel
import app.auth.CodeSubmitAction
import app.auth.FragmentArgumentsProvider
import app.auth.SmsCodeInputState
import callbacks.ConsentResultCallback
import com.google.android.gms.common.api.Status
import compat.ReceiverCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import logging.Logger
import androidx.navigation.NavArgsLazy as LifecycleState
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmsCodeInputFragment : Fragment() {
    companion object {
        // Six digits not surrounded by other digits.
        @JvmField
        val CODE_PATTERN: Regex = Regex("(?<!\\d)\\d{6}(?!\\d)")

        @JvmStatic
        fun handleConsentResult(fragment: SmsCodeInputFragment, data: Bundle?) {
            val any: Any? = data?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS")
            val status: Status? = any as? Status
            if (status?.statusCode != 0) {
                if (status?.statusCode != 15) {
                    Logger.instance.debug("GMS SMS User Consent status=%s", status?.statusCode)
                } else {
                    Logger.instance.debug("GMS SMS User Consent timeout")
                }
            } else {
                val intent: Intent? = if (data != null) {
                    // From API 33 the typed getParcelable is used; older releases only have the
                    // untyped overload.
                    if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", Intent::class.java)
                    } else {
                        data.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                    }
                } else {
                    null
                }
                if (intent == null) {
                    Logger.instance.debug("GMS consent intent is missing")
                } else {
                    // A launch failure is caught and logged, so it never ends the flow; the two
                    // branches differ only in the log message.
                    val launchResult = runCatching { fragment.consentLauncher.launch(intent) }
                    val error: Throwable? = launchResult.exceptionOrNull()
                    if (error != null) {
                        if ((error !is ActivityNotFoundException) && (error !is IllegalStateException)) {
                            Logger.instance.warn(error, "Unexpected error while launching GMS consent intent")
                        } else {
                            Logger.instance.warn(error, "Failed to launch GMS consent intent")
                        }
                    }
                }
            }
        }
    }

    /**
     * Guards against registering twice and against unregistering a receiver that was never
     * registered.
     */
    var receiverRegistered: Boolean = false
    /**
     * Lazily builds AuthCodeInputArgs from the fragment arguments on the first read of value;
     * onCreateView reads the phone number from it.
     */
    val viewModel: LifecycleState<AuthCodeInputArgs> = LifecycleState(AuthCodeInputArgs::class, FragmentArgumentsProvider(this, 0) as () -> Bundle)
    /**
     * Koin view model, created lazily on first access of value.
     */
    val stateHolder: Lazy<AuthViewModel> = viewModel<AuthViewModel>()
    /**
     * Registered while the fragment is being constructed, since registerForActivityResult must be
     * called before the fragment is created.
     */
    val consentLauncher = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ConsentResultCallback(this, 14)
    )
    val smsReceiver: BroadcastReceiver = SmsRetrievedReceiver(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView: ComposeView = ComposeView(this.requireContext())
        // The screen gets the view model, the phone from the arguments, and callbacks for
        // navigation and for starting auto-detection.
        composeView.setContent { SmsCodeInputScreen(stateHolder.value, viewModel.value.authData.codePhone, ::navigate, ::startSmsCodeAutoDetect) }
        return composeView
    }

    public override fun onStart() {
        super.onStart()
        // Paired with onStop, so the receiver is registered only while the fragment is started.
        this.registerSmsReceiver()
    }

    public override fun onStop() {
        if (this.receiverRegistered) {
            val context: Context? = this.getContext()
            if (context != null) {
                // unregisterReceiver throws if the receiver is not registered; the error is only
                // logged.
                val unregisterResult = runCatching { context.unregisterReceiver(this.smsReceiver) }
                val error: Throwable? = unregisterResult.exceptionOrNull()
                if (error != null) {
                    Logger.instance.warn(error, "Failed to unregister SMS receiver")
                }
            }
            // Cleared even if unregistering failed or there was no context, so the next onStart
            // registers again.
            this.receiverRegistered = false
        }
        super.onStop()
    }

    fun handleSmsMessage(message: String?) {
        // A null message becomes empty text, which finds no match and only logs.
        val text: String = message ?: ""
        val match: MatchResult? = CODE_PATTERN.find(text)
        val code: String? = match?.value
        if (code != null) {
            if (code.length != 0) {
                val state: SmsCodeInputState = this.stateHolder.value.state.value
                // Nothing is submitted while a request is loading or when the state already holds
                // this code, so repeated broadcasts of the same SMS don't resubmit.
                if ((!state.isLoading) && (state.code != code)) {
                    this.stateHolder.value.onAction(CodeSubmitAction(code))
                }
                return
            }
        }
        Logger.instance.debug("SMS code not found in message")
    }

    /**
     * Carries out the view model's navigation: once signed in ([AuthNavCommand.Main]), the main
     * screen as the start of a new graph, so Back from it can't return to the log-in screens.
     */
    fun navigate(command: Any) {
        // Any other command is ignored here.
        if (command == AuthNavCommand.Main) {
            val navController = findNavController()
            val graph = navController.navInflater.inflate(R.navigation.app_nav_graph)
            // The start destination is set on the new graph before it is installed, making the
            // main screen the root of the back stack.
            graph.setStartDestination(R.id.mainFragment)
            navController.graph = graph
        }
    }

    /**
     * Asks Google Play services to watch for the code's SMS (SMS User Consent): the SMS_RETRIEVED
     * broadcast then reaches [smsReceiver]. Without Play services the code is typed by hand.
     */
    fun startSmsCodeAutoDetect() {
        runCatching {
            // A null sender lets any sender's SMS match. Errors thrown at once are caught by
            // runCatching and asynchronous task failures by the listener, and both are only
            // logged.
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
                .addOnFailureListener { Logger.instance.debug(it) }
        }.onFailure { Logger.instance.debug(it) }
    }

    fun registerSmsReceiver() {
        if (!this.receiverRegistered) {
            val context: Context? = this.getContext()
            if (context != null) {
                val registerResult = runCatching {
                    val receiver: BroadcastReceiver = this.smsReceiver
                    val filter: IntentFilter = IntentFilter()
                    filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                    // Both GMS and HMS action names are listened for, so either services stack can
                    // deliver the message.
                    filter.addAction("com.huawei.hms.auth.api.phone.SMS_RETRIEVED")
                    ReceiverCompat.register(context, receiver, filter)
                    // Set only after register returns without throwing; a failed registration
                    // leaves it false, so the next onStart tries again.
                    this.receiverRegistered = true
                }
                val error: Throwable? = registerResult.exceptionOrNull()
                if (error != null) {
                    Logger.instance.warn(error, "Failed to register SMS receiver")
                }
            }
        }
    }
}
