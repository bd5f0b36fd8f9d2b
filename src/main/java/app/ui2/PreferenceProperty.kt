package app.ui2

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's small view, keyboard, bundle and date helpers, called from Kotlin and Java alike.
 * Sizes are converted with the system display metrics, so no context is needed for them.
 */
object PreferenceProperty {

    /** Shows [view] when [visible] is true, else removes it from the layout (GONE). */
    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Makes [view] visible. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Removes [view] from the layout (GONE). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Removes [view] from the layout (GONE). */
    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /** Converts density-independent pixels to pixels with the system display density. */
    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** Scales [value] dp to whole pixels by the system density dpi (160 dpi is one to one). */
    @JvmStatic
    fun scaleByDensityDpi(value: Int): Int =
        value * Resources.getSystem().displayMetrics.densityDpi / 160

    /** Hides the soft keyboard shown for [view]'s window. */
    @JvmStatic
    fun hideKeyboardFor(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Gives [view] the focus and opens the soft keyboard for it. */
    @JvmStatic
    fun requestFocusWithKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Runs [action] on the main thread after [delayMs] milliseconds through [view]'s handler; the
     * view's queue holds it until the view is attached, and drops it with the view.
     */
    @JvmStatic
    fun postDelayedOnAttach(view: View, delayMs: Long, action: () -> Unit) {
        view.postDelayed({ action() }, delayMs)
    }

    /** Sets [text] on [view] only when it differs, so a cursor and a text watcher are not reset. */
    @JvmStatic
    fun setTextIfChanged(view: TextView, text: CharSequence?) {
        val value = text ?: ""
        if (view.text.toString() != value.toString()) view.text = value
    }

    /** Sets [text] and shows [view], or hides it when the text is null or empty. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    /** Shows [text] as [layout]'s error; an empty or null text clears it and its space. */
    @JvmStatic
    fun setErrorText(layout: TextInputLayout, text: CharSequence?) {
        layout.error = if (text.isNullOrEmpty()) null else text
        layout.isErrorEnabled = !text.isNullOrEmpty()
    }

    /** Disposes [disposable] unless it is null or already disposed. */
    @JvmStatic
    fun disposeSafely(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }

    /** Formats [date] with the [pattern] of [SimpleDateFormat] in the default locale. */
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * Puts [value] into [bundle] under [key] with the put method of its type; a null value is
     * stored as a null string, and a value of no bundle type as its string.
     */
    @JvmStatic
    fun putBundleValue(key: String, bundle: Bundle, value: Any?) {
        when (value) {
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Short -> bundle.putShort(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is String -> bundle.putString(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }

    /** Opens the system notification settings of this app. */
    @JvmStatic
    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
