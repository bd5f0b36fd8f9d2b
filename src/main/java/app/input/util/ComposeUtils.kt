/*
 * Gathers helpers that resolve a themed color from composition locals, find or create a Koin scope
 * per component instance, merge holder values, reuse a cached entry, fill EditorInfo extras, and
 * merge cached and network HTTP headers. setSurroundingText writes through PutSurroundingText,
 * which stores text and selection under the EditorInfoCompat extras keys. mergeHeaders relies on
 * isEndToEndHeader to decide which headers may be replaced. resolveCacheEntry shares state with
 * every caller through the static field h on b_2, which holds the last entry it created.
 */
package app.input.util

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import d2.b0_2
import app.core.s_2
import app.format.d0_2
import app.format.m0_2
import holder.ValueHolder
import kotlin.math.min
import org.koin.ext.getFullName
import l3.i_2
import density.m_2
import w0.b_2
import xo.p_2
import xs.y_2

object ComposeUtils {

	/**
	 * Context and Resources come from composition locals read through the composer, and the color
	 * int is resolved against that context's current theme before b0_2.c converts it.
	 */
	fun resolveColorResource(id: Int, composer: s_2): Long {
		val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
		val resources = composer.j(AndroidCompositionLocals_androidKt.c) as Resources
		val theme: Resources.Theme = context.theme
		return b0_2.c(resources.getColor(id, theme))
	}

	fun resolveKoinScope(viewModel: ComponentCallbacks): org.koin.core.scope.Scope {
		val koin: org.koin.core.Koin = if (viewModel is org.koin.core.component.KoinComponent) {
			viewModel.getKoin()
		} else {
			// Components that are not KoinComponents use the global Koin instance; if none has
			// been started, error() throws IllegalStateException.
			org.koin.core.context.GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
		}
		// The key joins the qualified class name and hashCode, so each instance gets its own
		// scope, and a later call with the same instance gets the existing scope back.
		val key = viewModel::class.getFullName() + "@" + viewModel.hashCode()
		return koin.getOrCreateScope(key, org.koin.core.qualifier.TypeQualifier(viewModel::class), null)
	}

	// Returns null as soon as one holder has no values.
	fun collectValues(holders: Iterable<ValueHolder>): HashSet<Any?>? {
		val set = HashSet<Any?>()
		for (holder in holders) {
			// A non-null value that is not Iterable throws ClassCastException; a null value
			// discards whatever was already gathered.
			val values = holder.value as Iterable<*>? ?: return null
			p_2.B(values, set)
		}
		return set
	}

	// Reuses the given or the last created entry when its inputs match, otherwise creates and remembers a new one.
	fun resolveCacheEntry(
		previous: b_2?,
		direction: m_2,
		style: m0_2,
		metrics: u3.c_2,
		resolver: i_2,
	): b_2 {
		// Direction and resolver are compared by identity, while the resolved style and the scale
		// are compared by equality, so d0_2.h runs again on every check.
		if (previous != null && direction === previous.a && d0_2.h(style, direction) == previous.b &&
			metrics.a() == previous.c.b && resolver === previous.d
		) {
			return previous
		}
		// Falls back to the shared last entry, so a caller whose own previous entry is stale can
		// still reuse one that another caller created.
		val last: b_2? = b_2.h
		if (last != null && direction === last.a && d0_2.h(style, direction) == last.b &&
			metrics.a() == last.c.b && resolver === last.d
		) {
			return last
		}
		val resolvedStyle: m0_2 = d0_2.h(style, direction)
		val scale: Float = metrics.a()
		val fontScale: Float = metrics.T()
		val entry = b_2(direction, resolvedStyle, u3.d_2(scale, fontScale), resolver)
		// Only one last entry is kept, and each new entry replaces it for all callers.
		b_2.h = entry
		return entry
	}

	fun setStylusHandwritingEnabled(editorInfo: EditorInfo, enabled: Boolean) {
		// From API 35 the platform flag is also set; the extras key is written on every API level.
		if (Build.VERSION.SDK_INT >= 35) {
			editorInfo.setStylusHandwritingEnabled(enabled)
		}
		if (editorInfo.extras == null) {
			editorInfo.extras = Bundle()
		}
		editorInfo.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
	}

	fun mergeHeaders(cachedHeaders: y_2, networkHeaders: y_2): y_2 {
		val builder = ea.d_2(8, false)
		for (index: Int in 0 until cachedHeaders.size()) {
			val name: String = cachedHeaders.c(index)
			val value: String = cachedHeaders.i(index)
			// A cached Warning whose value starts with "1" is always dropped. Any other cached
			// header is kept if it is a content header or hop-by-hop, or if the network lacks it.
			// Example: cached ETag a and network ETag b drops a here, and the second loop adds b.
			if (!("Warning".equals(name, ignoreCase = true) && value.startsWith(
					"1",
					false,
				)) && ("Content-Length".equals(name, ignoreCase = true) || "Content-Encoding".equals(
					name,
					ignoreCase = true,
				)
					|| "Content-Type".equals(name, ignoreCase = true) || !isEndToEndHeader(name) || networkHeaders.a(name) == null)
			) {
				builder.f(name, value)
			}
		}

		// Network values are added only for end-to-end headers other than the three content
		// headers, so the cached values of those three are the ones kept.
		for (index in 0 until networkHeaders.size()) {
			val name: String = networkHeaders.c(index)
			if (!"Content-Length".equals(name, ignoreCase = true) && !"Content-Encoding".equals(
					name,
					ignoreCase = true,
				)
				&& !"Content-Type".equals(name, ignoreCase = true) && isEndToEndHeader(name)
			) {
				builder.f(name, networkHeaders.i(index))
			}
		}

		return builder.g()
	}

	/**
	 * Names match case-insensitively against eight hop-by-hop headers, and any other name counts
	 * as end-to-end.
	 */
	fun isEndToEndHeader(name: String): Boolean {
		return !("Connection".equals(
			name,
			ignoreCase = true,
		)
			|| "Keep-Alive".equals(
			name,
			ignoreCase = true,
		)
			|| "Proxy-Authenticate".equals(
			name,
			ignoreCase = true,
		)
			|| "Proxy-Authorization".equals(
			name,
			ignoreCase = true,
		)
			|| "TE".equals(
			name,
			ignoreCase = true,
		)
			|| "Trailers".equals(
			name,
			ignoreCase = true,
		)
			|| "Transfer-Encoding".equals(
			name,
			ignoreCase = true,
		)
			|| "Upgrade".equals(
			name,
			ignoreCase = true,
		))
	}

	/**
	 * The text is copied into a SpannableStringBuilder before it is stored, and a null text stores
	 * null. selStart and selEnd are offsets into the stored text.
	 */
	fun PutSurroundingText(
		editorInfo: EditorInfo,
		text: CharSequence?,
		selStart: Int,
		selEnd: Int
	) {
		if (editorInfo.extras == null) {
			editorInfo.extras = Bundle()
		}
		val builder: SpannableStringBuilder? =
			if (text == null) null else SpannableStringBuilder(text)
		editorInfo.extras.putCharSequence(
			"androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
			builder,
		)
		editorInfo.extras.putInt(
			"androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
			selStart,
		)
		editorInfo.extras.putInt(
			"androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
			selEnd,
		)
	}

	fun setSurroundingText(editorInfo: EditorInfo, text: CharSequence) {
		if (Build.VERSION.SDK_INT >= 30) {
			a3.d_2.g(editorInfo, text)
		} else if (Build.VERSION.SDK_INT >= 30) {
			a3.d_2.g(editorInfo, text)
		} else {
			// Below API 30 the selection is ordered first. For example, an initial start of 8 and
			// end of 3 become 3 and 8.
			val selStart: Int
			var selEnd: Int = editorInfo.initialSelStart
			val initialSelEnd: Int = editorInfo.initialSelEnd
			if (selEnd > initialSelEnd) {
				selStart = initialSelEnd
			} else {
				selStart = selEnd
			}
			if (selEnd <= initialSelEnd) {
				selEnd = initialSelEnd
			}
			val textLength: Int = text.length
			// A negative start or an end past the text stores empty surrounding text with a 0..0
			// selection.
			if (selStart >= 0 && selEnd <= textLength) {
				val inputType: Int = editorInfo.inputType
				// The 0xfff mask keeps the class and variation bits; 129, 225 and 18 are the text,
				// web and number password types, so no text is exposed for them.
				val type: Int = inputType and 0xfff
				if (type == 129 || type == 225 || type == 18) {
					PutSurroundingText(
						editorInfo,
						null as CharSequence?,
						0,
						0,
					)
					return
				}
				// Texts of up to 2048 chars are stored whole with the original selection.
				if (text.length <= 2 * 1024) {
					PutSurroundingText(
						editorInfo,
						text,
						selStart,
						selEnd,
					)
				} else {
					// Longer text is cut to a 2048-char window, and a selection longer than 1024
					// chars is left out of it.
					val curSelLength: Int = selEnd - selStart
					var selectionAndSurroundingTextLength: Int = 2 * 1024
					val maxCurSelLength: Int = selectionAndSurroundingTextLength / 2
					val curSelLength2: Int
					if (curSelLength > maxCurSelLength) {
						curSelLength2 = 0
					} else {
						curSelLength2 = curSelLength
					}
					val afterCursorTextLength: Int = text.length - selEnd
					selectionAndSurroundingTextLength -= curSelLength2
					// At most 80% of the budget goes before the selection, and room unused on one
					// side passes to the other. Example: length 5000 and selection 3000..3010 give
					// a budget of 2038, 408 chars after and 1630 before, with the window starting
					// at 1370.
					val beforeCursorOptimistic: Int =
						(selectionAndSurroundingTextLength * 0.8).toInt()
					val afterCursorOptimistic: Int = selectionAndSurroundingTextLength - min(
						selStart,
						beforeCursorOptimistic,
					)
					var afterCursorTextLength2: Int = min(
						afterCursorTextLength,
						afterCursorOptimistic,
					)
					var beforeCursorTextLength: Int = min(
						selStart,
						selectionAndSurroundingTextLength - afterCursorTextLength2,
					)
					var beforeCursorTextBegin: Int = selStart - beforeCursorTextLength
					// Moving the start off a low surrogate, and the end off a high one at the next
					// check, keeps surrogate pairs whole at both window edges.
					if (Character.isLowSurrogate(text.get(beforeCursorTextBegin))) {
						beforeCursorTextBegin++
						beforeCursorTextLength--
					}
					if (Character.isHighSurrogate(text.get(selEnd + afterCursorTextLength2 - 1))) {
						afterCursorTextLength2--
					}
					val newSelEnd: Int = beforeCursorTextLength + curSelLength2
					val totalSize: Int = newSelEnd + afterCursorTextLength2
					PutSurroundingText(
						editorInfo,
						if (curSelLength2 != curSelLength) {
							TextUtils.concat(
								text.subSequence(
									beforeCursorTextBegin,
									beforeCursorTextBegin + beforeCursorTextLength,
								),
								text.subSequence(selEnd, afterCursorTextLength2 + selEnd),
							)
						} else {
							text.subSequence(
								beforeCursorTextBegin,
								totalSize + beforeCursorTextBegin,
							)
						},
						beforeCursorTextLength,
						newSelEnd,
					)
				}
			} else {
				PutSurroundingText(
					editorInfo,
					null as CharSequence?,
					0,
					0,
				)
			}
		}
	}
}
