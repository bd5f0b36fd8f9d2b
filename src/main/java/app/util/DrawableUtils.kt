package app.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.InputEvent

import androidx.fragment.app.Fragment

import app.util.b_2

import org.xmlpull.v1.XmlPullParserException

import q6.e_2

import q8.f_2
import q8.g_2

import ru.lanlalix.features.departments.map.bottom.DepartmentBottomFragment
import ru.lanlalix.recipient.R

import app.image.d_2

import z5.k0_2

@JvmField
var imageBitmap: d2.h_2? = null

@JvmField
var canvas: d2.c_2? = null

@JvmField
var canvasDrawScope: f2.b_2? = null

/**
 * Returns navType when it is set and foundNavType when it is null; a set navType that is not the
 * very same object as foundNavType aborts parsing with an XmlPullParserException naming both type
 * strings and value.data.
 */
@Throws(XmlPullParserException::class)
fun resolveArgumentType(
    value: TypedValue,
    navType: k0_2?,
    foundNavType: k0_2?,
    argType: String?,
    foundType: String?
): k0_2? {
    if (navType != null && navType !== foundNavType) {
        throw XmlPullParserException("Type is " + argType + " but found " + foundType + ": " + value.data)
    }
    if (navType == null) {
        return foundNavType
    }
    return navType
}

/**
 * A BitmapDrawable's own bitmap is returned unchanged when its config matches the requested one
 * and either allowInexactSize is true or gk.a_2.d gives exactly 1.0 for the target size; in every
 * other case the drawable is drawn into a new bitmap.
 */
fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: g_2,
    scale: f_2,
    allowInexactSize: Boolean
): Bitmap {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        // A null or HARDWARE config counts as ARGB_8888, here and at createBitmap, because a
        // software Canvas cannot draw into a hardware bitmap.
        if (bitmap.config ==
            (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)
        ) {
            if (allowInexactSize) {
                return bitmap
            }
            // When size equals g_2.c, the bitmap's own width and height are the target; otherwise
            // size.a and size.b are converted with d_2.d and scale.
            val original = g_2.c
            if (gk.a_2.d(
                    bitmap.width,
                    bitmap.height,
                    if (size == original) bitmap.width else d_2.d(size.a, scale),
                    if (size == original) bitmap.height else d_2.d(size.b, scale),
                    scale
                ) == 1.0
            ) {
                return bitmap
            }
        }
    }
    val mutableDrawable = drawable.mutate()
    var width = (mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth
    // A drawable that reports no positive intrinsic size is drawn at 512 in that dimension.
    if (width <= 0) {
        width = 512
    }
    var height = (mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight
    if (height <= 0) {
        height = 512
    }
    val original = g_2.c
    val multiplier = gk.a_2.d(
        width,
        height,
        if (size == original) width else d_2.d(size.a, scale),
        if (size == original) height else d_2.d(size.b, scale),
        scale
    )
    // For width 100 and a multiplier of 2.0, the new bitmap's width is np.a_2.o(200.0).
    val bitmapWidth = np.a_2.o(width * multiplier)
    val bitmapHeight = np.a_2.o(multiplier * height)
    val result = Bitmap.createBitmap(
        bitmapWidth,
        bitmapHeight,
        if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    )
    // Draw at the target size, then restore the drawable's original bounds.
    val bounds = mutableDrawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    mutableDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
    mutableDrawable.draw(Canvas(result))
    mutableDrawable.setBounds(left, top, right, bottom)
    return result
}

/**
 * Returns whatever child fragment has the id R.id.bottomSheetFragment, or null when there is none;
 * a fragment of another type there makes the cast throw ClassCastException.
 */
fun Fragment.findDepartmentBottomFragment(): DepartmentBottomFragment? {
    val fragment = childFragmentManager.findFragmentById(R.id.bottomSheetFragment)
    return (if (fragment == null) null else fragment) as DepartmentBottomFragment?
}

/**
 * Falls back to the given context when applicationContext is null; mode 0 is Context.MODE_PRIVATE.
 */
fun getMessagingPreferences(context: Context): SharedPreferences {
    val applicationContext = context.applicationContext
    return (applicationContext ?: context)
        .getSharedPreferences("com.google.firebase.messaging", 0)
}

fun wrapValues(vararg values: Any?): av.a_2 =
    av.a_2(ArrayList(xo.l_2(values, false)), 2)

/**
 * Looks up the id, seq, from and to column indices once, then adds one q6.b_2 per iteration while
 * g() returns true; id and seq are read as Long and narrowed to Int.
 */
fun readForeignKeySequence(statement: n6.h_2): List<*> {
    val idColumn = b_2.f(statement, "id")
    val seqColumn = b_2.f(statement, "seq")
    val fromColumn = b_2.f(statement, "from")
    val toColumn = b_2.f(statement, "to")
    val builder = kk.d_2.d()
    while (statement.g()) {
        builder.add(
            q6.b_2(
                statement.getLong(idColumn).toInt(),
                statement.getLong(seqColumn).toInt(),
                statement.a(fromColumn),
                statement.a(toColumn)
            )
        )
    }
    return xo.p_2.u0(kk.d_2.c(builder))
}

/** Reads the index named [name]; returns null when the pragma lacks the expected columns. */
fun readIndex(connection: n6.a_2, name: String, unique: Boolean): e_2? {
    // The backticks quote the index name as an SQLite identifier, so names with spaces or keywords
    // still parse.
    val statement = connection.a("PRAGMA index_xinfo(`$name`)")
    var failure: Throwable? = null
    try {
        val seqnoColumn = b_2.f(statement, "seqno")
        val cidColumn = b_2.f(statement, "cid")
        val nameColumn = b_2.f(statement, "name")
        val descColumn = b_2.f(statement, "desc")
        // If any column index is -1, the function returns null, and the finally block still passes
        // the statement to qk.a_2.b.
        if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
            return null
        }
        val columnsBySeq = LinkedHashMap<Int, String>()
        val ordersBySeq = LinkedHashMap<Int, String>()
        while (statement.g()) {
            // Negative column ids belong to the rowid or expressions, not table columns.
            if (statement.getLong(cidColumn).toInt() < 0) {
                continue
            }
            val seqno = statement.getLong(seqnoColumn).toInt()
            val columnName = statement.a(nameColumn)
            // Any positive desc value maps to DESC, and zero maps to ASC.
            val order = if (statement.getLong(descColumn) > 0L) "DESC" else "ASC"
            // Both maps are keyed by seqno, so the column names and the orders stay aligned entry
            // for entry.
            columnsBySeq[seqno] = columnName
            ordersBySeq[seqno] = order
        }
        val sortedColumns = xo.p_2.v0(columnsBySeq.entries, a4.e_2(12))
        val columnList = ArrayList<String>(xo.q_2.v(sortedColumns, 10))
        for (entry in sortedColumns) {
            columnList.add(entry.value)
        }
        val columns = xo.p_2.B0(columnList)
        val sortedOrders = xo.p_2.v0(ordersBySeq.entries, a4.e_2(13))
        val orderList = ArrayList<String>(xo.q_2.v(sortedOrders, 10))
        for (entry in sortedOrders) {
            orderList.add(entry.value)
        }
        val orders = xo.p_2.B0(orderList)
        return e_2(name, unique, columns, orders)
    } catch (e: Throwable) {
        failure = e
        throw e
    } finally {
        qk.a_2.b(statement, failure)
    }
}

/**
 * Declares three suspend operations: a status query and two uri registrations, one of which also
 * takes an optional InputEvent. Each returns an untyped Any? result.
 */
abstract class UriEventRegistry {
    abstract suspend fun getStatus(): Any?

    abstract suspend fun registerWithEvent(uri: Uri, inputEvent: InputEvent?): Any?

    abstract suspend fun register(uri: Uri): Any?
}
