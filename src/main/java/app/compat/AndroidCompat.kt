/*
 * Wraps newer Android platform calls in static companion functions, so callers reach cutout
 * insets, view shadow and pivot setters, text, typeface, icon and handler APIs in one place. Most
 * functions pass straight through to a single framework call. getProcessName and getDisplayCutout
 * fall back to reading /proc or hidden framework members, and give null when that fails. Package
 * lookups go through the synchronized queryPackageInfo, which fills only the PackageInfoHolder
 * fields that match the flag passed. getSignatureSha256 turns the first signing certificate into
 * an uppercase hex digest.
 */
package app.compat

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Picture
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.text.PrecomputedText
import android.util.Log
import android.view.Display
import android.view.DisplayCutout
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewStructure
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.huawei.secure.android.common.util.SafeString

import java.io.BufferedReader
import java.io.FileReader
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

import kotlin.NoWhenBranchMatchedException

import app.dispatch3.TextClassifierSource

import app.window.metrics2.ErrorLogTags

import location.util.CommonUtils2

import logging.AppLogger

import packages.PackageInfoHolder

import yads.zi2

/**
 * Holds no instance state; every helper lives in the companion and is called statically.
 */
abstract class AndroidCompat {

    companion object {

        fun cutoutTop(cutout: DisplayCutout): Int = cutout.safeInsetTop

        fun cutoutLeft(cutout: DisplayCutout): Int = cutout.safeInsetLeft

        /**
         * Messages posted to the returned handler are asynchronous, so synchronization barriers on
         * the looper do not hold them back.
         */
        fun createAsyncHandler(looper: Looper): Handler =
            Handler.createAsync(looper)

        fun setFirstBaselineTopHeight(view: TextView, value: Int) {
            view.setFirstBaselineToTopHeight(value)
        }

        fun getProcessName(): String? {
            // From API 28 the framework answers directly; older releases fall through to reading
            // this process's command line from /proc.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Application.getProcessName()
            }
            val pid = Process.myPid()
            // A non-positive pid cannot name a /proc entry, so the lookup gives null before any
            // file is opened.
            if (pid <= 0) {
                return null
            }
            return runCatching {
                // Disk reads are allowed only while the file is opened, and the previous thread
                // policy is restored in finally even if opening throws.
                val policy = StrictMode.allowThreadDiskReads()
                val reader = try {
                    BufferedReader(FileReader("/proc/$pid/cmdline"))
                } finally {
                    StrictMode.setThreadPolicy(policy)
                }
                // cmdline separates arguments with NUL characters, and trimming every char up to
                // space strips them, so "com.app:remote" followed by NULs becomes
                // "com.app:remote". Any exception inside the block makes the function return null.
                val processName = reader.readLine().trim { it <= ' ' }
                runCatching { reader.close() }
                processName
            }.getOrNull()
        }

        fun getBoundingRects(cutout: DisplayCutout): List<Rect> = cutout.boundingRects

        fun setStructureMaxTextLength(structure: ViewStructure, value: Int) {
            structure.setMaxTextLength(value)
        }

        fun cutoutRight(cutout: DisplayCutout): Int = cutout.safeInsetRight

        fun createAsyncLooperHandler(looper: Looper): Handler =
            Handler.createAsync(looper)

        fun resetPivotCompat(view: View) {
            view.resetPivot()
        }

        fun setSpotShadowColor(view: View, color: Int) {
            view.outlineSpotShadowColor = color
        }

        // Читает скрытое поле DisplayInfo.displayCutout через рефлексию
        fun getDisplayCutout(display: Display): DisplayCutout? =
            runCatching {
                // Single-element arrays carry the parameter type and the argument for the
                // reflective getDisplayInfo lookup and call.
                val displayInfoField = arrayOfNulls<Any?>(1)
                val classArray = arrayOfNulls<Class<*>>(1)
                
                val displayInfoClass = Class.forName("android.view.DisplayInfo")
                val constructor = displayInfoClass.getConstructor()
                constructor.isAccessible = true
                val newInstance = constructor.newInstance()
                
                val displayClass = display.javaClass
                classArray[0] = newInstance.javaClass
                displayInfoField[0] = newInstance
                
                // getDisplayInfo fills the freshly built DisplayInfo in place, so this invoke must
                // run before the field is read.
                val method = displayClass.getDeclaredMethod("getDisplayInfo", *classArray)
                method.isAccessible = true
                method.invoke(display, *displayInfoField)
                
                val field = newInstance.javaClass.getDeclaredField("displayCutout")
                field.isAccessible = true
                val result = field.get(newInstance)
                // A null field value, or one that is not a DisplayCutout, yields null.
                if (result is DisplayCutout) result else null
            }.getOrElse { e ->
                when (e) {
                    is ClassNotFoundException,
                    is NoSuchMethodException,
                    is NoSuchFieldException,
                    is IllegalAccessException,
                    is InvocationTargetException,
                    is InstantiationException -> {
                        // Only these reflection failures are logged and mapped to null; any other
                        // throwable is rethrown to the caller.
                        Log.w(ErrorLogTags.TAG, e)
                        null
                    }
                    else -> throw e
                }
            }

        /**
         * Gives -1 when the name is null or empty or the package cannot be read, because the
         * holder starts with versionCode -1.
         */
        fun getPackageVersionCode(packageName: String?): Long =
            queryPackageInfo(PackageManager.GET_CONFIGURATIONS, packageName).versionCode

        fun getPackageUid(packageName: String?): Int {
            // Null or empty names return -1 at once, without calling the package manager.
            if (!packageName.isNullOrEmpty()) {
                return queryPackageInfo(PackageManager.GET_ACTIVITIES, packageName).uid
            }
            AppLogger.trace()
            return -1
        }

        fun getDigitStrings(decimalFormatSymbols: DecimalFormatSymbols): Array<String> =
            decimalFormatSymbols.digitStrings

        fun getTextMetricsParams(textView: AppCompatTextView): PrecomputedText.Params =
            textView.textMetricsParams

        fun shouldShowMenuShortcuts(viewConfiguration: ViewConfiguration): Boolean =
            viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent()

        fun setAmbientShadowColor(view: View, color: Int) {
            view.outlineAmbientShadowColor = color
        }

        /**
         * The icon helpers take Any and cast it, so passing anything other than an Icon throws
         * ClassCastException.
         */
        fun getIconUri(icon: Any): Uri? = (icon as Icon).uri

        fun cutoutBottom(cutout: DisplayCutout): Int = cutout.safeInsetBottom

        fun createTypeface(typeface: Typeface?, weight: Int, italic: Boolean): Typeface? =
            Typeface.create(typeface, weight, italic)

        fun createBitmapFromPicture(picture: Picture): Bitmap {
            return Bitmap.createBitmap(picture)
        }

        fun getLongVersionCode(packageInfo: PackageInfo): Long = packageInfo.longVersionCode

        fun createTextClassifier(context: Context, type: TextClassifierSource): TextClassifier {
            // The !! turns a missing TextClassificationManager into a NullPointerException.
            val manager = context.getSystemService(TextClassificationManager::class.java)!!
            // Only the first two source ordinals map to a widget type string; any other ordinal
            // throws NoWhenBranchMatchedException.
            val entity = when (type.ordinal) {
                0 -> "edittext"
                1 -> "textview"
                else -> throw NoWhenBranchMatchedException()
            }
            val textContext = TextClassificationContext.Builder(context.packageName, entity).build()
            return manager.createTextClassificationSession(textContext)
        }

        fun safeBottomInset(cutout: DisplayCutout): Int = cutout.safeInsetBottom

        fun safeLeftInset(cutout: DisplayCutout): Int = cutout.safeInsetLeft

        fun getIconResId(icon: Any): Int = (icon as Icon).resId

        fun getIconResPackage(icon: Any): String? = (icon as Icon).resPackage

        fun getIconType(icon: Any): Int = (icon as Icon).type

        /**
         * The token lets the caller cancel this runnable later with
         * removeCallbacksAndMessages(token); the handler's own postDelayed result is returned.
         */
        fun postDelayedCompat(handler: Handler, runnable: Runnable, token: Map<*, *>, delayMillis: Long): Boolean {
            return handler.postDelayed(runnable, token, delayMillis)
        }

        fun safeRightInset(cutout: DisplayCutout): Int = cutout.safeInsetRight

        fun safeTopInset(cutout: DisplayCutout): Int = cutout.safeInsetTop

        /**
         * Synchronized on the companion, so concurrent package queries run one at a time.
         */
        @Synchronized
        fun queryPackageInfo(flags: Int, packageName: String?): PackageInfoHolder {
            val holder = PackageInfoHolder()
            // versionCode starts at -1, so callers can tell a skipped or failed lookup from a real
            // version.
            holder.versionCode = -1L
            if (packageName.isNullOrEmpty()) {
                AppLogger.trace()
                return holder
            }
            val packageManager = CommonUtils2.getContext().packageManager
            try {
                AppLogger.trace()
                // A null PackageInfo returns the holder with its defaults.
                val packageInfo = packageManager.getPackageInfo(packageName, flags) ?: return holder
                // The flag both asks the package manager for data and picks which holder fields
                // are set. For example, GET_ACTIVITIES fills only uid, and a flag other than these
                // three leaves the holder at its defaults.
                when (flags) {
                    PackageManager.GET_CONFIGURATIONS -> {
                        holder.versionName = packageInfo.versionName
                        // From API 28 the full long version code is used; earlier releases widen
                        // the int versionCode.
                        holder.versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            packageInfo.longVersionCode
                        } else {
                            packageInfo.versionCode.toLong()
                        }
                        holder.targetSdkVersion = packageInfo.applicationInfo!!.targetSdkVersion
                    }

                    PackageManager.GET_SIGNATURES -> {
                        val signatures = packageInfo.signatures
                        signatures?.firstOrNull()
                        holder.signatureSha256 = getSignatureSha256(signatures)
                    }

                    PackageManager.GET_ACTIVITIES -> {
                        holder.uid = packageInfo.applicationInfo!!.uid
                    }
                }
            } catch (e: Exception) {
                // Any lookup exception, such as an unknown package, is swallowed, and the holder
                // is returned with whatever was filled so far.
                AppLogger.trace()
            }
            return holder
        }

        fun getSignatureSha256(signatures: Array<Signature>?): String? {
            // A null or empty array gives null; otherwise only the first signature is hashed.
            if (signatures.isNullOrEmpty()) {
                AppLogger.trace()
                return null
            }
            return try {
                val cert = signatures[0].toByteArray()
                val digest = MessageDigest.getInstance("SHA256")
                val hash = digest.digest(cert)
                val sb = StringBuilder()
                hash.forEach { byte ->
                    val hex = ((byte.toInt() and 0xFF) or 0x100).toString(16)
                    sb.append(SafeString.substring(hex, 1, 3).uppercase(Locale.ROOT))
                }
                sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                AppLogger.trace()
                null
            }
        }
    }
}
