package extensions

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

// Reading a view's styled attributes and giving the array back afterwards.

/** Runs [block] on the array and recycles it afterwards, even when [block] throws. */
inline fun <R> TypedArray.useTypedArray(block: TypedArray.() -> R): R =
    try {
        block()
    } finally {
        recycle()
    }

/** Reads the [styleable] attributes of [attrs] in [block], then recycles the array. */
inline fun Context.obtainAttributes(attrs: AttributeSet?, styleable: IntArray, block: TypedArray.() -> Unit) {
    obtainStyledAttributes(attrs, styleable).useTypedArray(block)
}
