// Stand-in for Yandex Mobile Ads internals (not served here): expression-function types.
package yads

import android.graphics.Color
import org.json.JSONObject

/** The type of a value in an ad layout's expressions. */
enum class ValueType {
    COLOR,
    DICT,
    STRING,
}

/**
 * One argument a function takes: its type and a flags value (0 for a plain argument; the callers
 * leave it out for the last one).
 */
class ArgumentSpec(
    val type: ValueType,
    val flags: Int = 0,
)

/** The environment an expression is evaluated in; the stand-in's functions read nothing from it. */
interface EvaluationEnv

/** The expression being evaluated; the stand-in's functions read nothing from it. */
interface ExpressionEnv

/**
 * A function that ad layout expressions can call: the arguments it takes, the type it gives,
 * whether its result may change between calls with the same arguments, and the evaluation itself.
 */
abstract class EvaluableFunction {
    /** The arguments, in order. */
    abstract val signature: List<ArgumentSpec>

    /** The type of the result. */
    abstract val resultType: ValueType

    /** True when two calls with the same arguments may give different results. */
    abstract val isVolatile: Boolean

    /** Evaluates the function over args, which match [signature]. */
    abstract fun evaluate(
        evaluationContext: EvaluationEnv,
        expressionContext: ExpressionEnv,
        args: List<Any?>,
    ): Any
}

/** A colour as one ARGB int. */
class ColorValue(val value: Int)

/** Reads a value out of a dictionary argument. */
object DictValues {
    /**
     * Looks up, in the dictionary args[1] (a JSONObject or a Map), the path of keys args[2],
     * args[3] and so on, and returns the value found there. A path that leads nowhere gives fallback, or
     * throws IllegalArgumentException when strict is true.
     */
    fun read(args: List<Any?>, fallback: Any?, strict: Boolean): Any? {
        var current: Any? = args.getOrNull(1)
        for (key in args.drop(2)) {
            current = when (current) {
                is JSONObject -> current.opt(key.toString())
                is Map<*, *> -> current[key]
                else -> null
            }
            if (current == null) {
                if (strict) {
                    throw IllegalArgumentException("Missing value for key $key")
                }
                return fallback
            }
        }
        return current ?: fallback
    }
}

/** Parses colours written as text. */
object ColorParser {
    /**
     * Parses text such as "#RRGGBB" or "#AARRGGBB"; null text, or text that is no colour, gives
     * null.
     */
    fun parse(text: String?): ColorValue? {
        if (text == null) {
            return null
        }
        return try {
            ColorValue(Color.parseColor(text))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
