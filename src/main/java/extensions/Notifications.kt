package extensions

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import app.ui2.PreferenceProperty

/**
 * Lets this fragment take the activity's back presses while its lifecycle is at least started:
 * each press runs [onBackPressed] on the callback, which may disable itself (isEnabled = false) to
 * let the next press go on. Call it once the fragment is attached (from onAttach on).
 */
fun Fragment.addBackPressedCallback(onBackPressed: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
    requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = onBackPressed)

/** Whether the system lets this app show notifications (the app's notification switch). */
fun Context.areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

/** Opens the system's notification settings of this app, where the user can turn them on. */
fun Context.openSystemSettings() = PreferenceProperty.openNotificationSettings(this)
