/*
 * Puts logging, reflection and small utility helpers in a companion object, next to abstract
 * callbacks over sync targets, nodes and entries. logDebug, logInfo and logWarn share one path:
 * the tag gets a fixed prefix, the message is built with MessageFormat, and the result goes to the
 * replaceable logger. The other helpers stand alone: merging scopes, filtering orders by a search
 * string, an approximate cube root, linear interpolation, loading a class by name, reading an
 * activity result from a Bundle across API levels, and Compose-scoped string lookup.
 */
package app.compat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalResources

import app.log.Logger2

import app.tabs.util.UtilityHub

import bundles.ActivityResultReader

import java.text.MessageFormat

import lists.ListUtils

import logging.AppLogger

import ru.lanlalix.domain.entity.order.list.Order

import scopes.CompositeScope
import scopes.EmptyScope
import scopes.Scope
import scopes.WrappedScope

import sync.SyncEntry
import sync.SyncNode
import sync.SyncTarget

import types.ScopedType

/**
 * Subclasses supply these checks and callbacks; none of the companion helpers call them.
 */
abstract class LogHelper {
    abstract fun checkBounds(el1: SyncTarget, el2: SyncEntry, el3: SyncEntry): Boolean

    abstract fun checkValue(el1: SyncTarget, el2: Any?, el3: Any?): Boolean

    abstract fun checkPoint(el1: SyncTarget, el2: SyncNode, el3: SyncNode): Boolean

    abstract fun logFatal(el1: String)

    abstract fun onMove(el1: SyncNode, el2: SyncNode)

    abstract fun onStart(el1: SyncNode, el2: Thread)

    companion object {
        // Each log helper reads this at call time, so reassigning it redirects all later output.
        var logger: Logger2 = UtilityHub(15)

        fun combineTypes(message: String, types: Collection<ScopedType>): Scope {
            val typesList = ListUtils.compact(types.map { it.getScope() })

            // Zero scopes give the shared EmptyScope, one scope is returned as is, and two or more
            // are joined in a CompositeScope labelled with message.
            val baseType: Scope = when (typesList.size) {
                0 -> EmptyScope.INSTANCE
                1 -> typesList[0]
                else -> CompositeScope(message, typesList.toTypedArray())
            }

            // Only the composite case is wrapped: three types give
            // WrappedScope(CompositeScope(...)), while one type gives its own scope unchanged.
            return if (typesList.size > 1) WrappedScope(baseType) else baseType
        }

        fun logDebug(tag: String, method: String, vararg params: Any?) {
            logger.debug(tagName(tag), formatMessage(tag, method, *params))
        }

        fun logWarn(tag: String, method: String, vararg params: Any?) {
            // Sends the prefixed tag and formatted message to logger.error.
            logger.error(tagName(tag), formatMessage(tag, method, *params))
        }

        fun cbrt(x: Float): Float {
            // Начальное приближение по битовому представлению числа
            val bits = java.lang.Float.floatToRawIntBits(x).toLong()
            val shifted = (bits and 0x1FFFFFFFFL) / 3
            val adjusted = shifted + 709952852L
            val intBits = adjusted.toInt()
            // The bit-level result is only a rough first guess; the two updates below refine it.
            val result = java.lang.Float.intBitsToFloat(intBits)

            // Итерации уточнения (каждая итерация удваивает точность)
            val refined = result - (result - x / (result * result)) * 0.33333334f
            // Each step is the Newton update r - (r - x/r²)/3 toward r³ = x; for x = 8 and r = 2,
            // x/r² is 2, so r stays 2.
            return refined - (refined - x / (refined * refined)) * 0.33333334f
        }

        fun filterOrders2(searchParam: String, list: List<Order>): List<Order> {
            // An empty search returns the input list itself, unfiltered.
            if (searchParam.isEmpty()) return list

            return list.filter { order ->
                val query = searchParam.trim()
                // An order matches when its id starts with the trimmed query, ignoring case, or
                // when track, outer track, sender name, destination address or name contains it. A
                // search of only spaces trims to empty and so matches every order.
                order.id.startsWith(query, ignoreCase = true) || listOf(
                    order.track,
                    order.outerTrack,
                    order.senderName,
                    order.addressTo,
                    order.name
                ).any { field ->
                    field.contains(query, ignoreCase = true)
                }
            }
        }

        fun formatMessage(
            tag: String,
            pattern: String,
            vararg args: Any?
        ): String {
            return try {
                // Placeholders follow MessageFormat; for example, pattern "got {0}" with argument
                // 5 gives "got 5".
                MessageFormat.format(pattern, *args)
            } catch (e: Throwable) {
                // A formatting failure is logged under the raw tag and replaced by fixed text, so
                // a bad pattern does not raise an exception to the caller.
                Log.e(tag, "log error : ${e.message}")
                "return default"
            }
        }

        fun tagName(str: String): String {
            // For example, "Net" becomes "UCS-Net".
            return "UCS-".plus(str)
        }

        fun loadClass(str: String): Class<*>? {
            // A missing class and a failed class definition are both logged and turned into null.
            return try {
                Class.forName(str)
            } catch (e: ClassNotFoundException) {
                AppLogger.log("ReflectionUtils", "className not found:$str")
                null
            } catch (e: NoClassDefFoundError) {
                AppLogger.log("ReflectionUtils", "className not found:$str")
                null
            }
        }

        fun getActivityResult(data: Bundle, key: String): Any? {
            // From API 34 the read is handed to ActivityResultReader; before that, the Parcelable
            // is returned only if it is an ActivityResult, otherwise null.
            return if (Build.VERSION.SDK_INT >= 34) {
                ActivityResultReader.read(data, key)
            } else {
                val value = data.getParcelable<Parcelable?>(key)
                if (ActivityResult::class.java.isInstance(value)) value else null
            }
        }

        fun logInfo(tag: String, method: String, vararg params: Any?) {
            logger.info(tagName(tag), formatMessage(tag, method, *params))
        }

        fun lerp(start: Float, end: Float, fraction: Float): Float {
            // Fraction 0 gives start and 1 gives end; start 10, end 20 and fraction 0.25 give
            // 12.5. Fractions outside 0 to 1 extrapolate.
            return start * (1.0f - fraction) + end * fraction
        }

        @ReadOnlyComposable
        @Composable
        fun getStringWithArgs(
            i: Int,
            args: Array<Any>
        ): String {
            // Reading LocalResources ties the lookup to the current composition, so these
            // functions must run inside a composable.
            val resources = LocalResources.current
            val str = resources.getString(i, *args)
            return str
        }

        @ReadOnlyComposable
        @Composable
        fun getString2(i: Int): String {
            val resources = LocalResources.current
            val str = resources.getString(i)
            return str
        }
    }

}
