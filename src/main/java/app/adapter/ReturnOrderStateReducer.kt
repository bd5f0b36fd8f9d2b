/*
 * A single Function1 whose kind chooses how the captured text is applied to the input it receives.
 * Depending on the kind, it copies the return order, address input or order search state, merges
 * or slices strings, or tests a pair. It can also set attributes on a receiver, build an event, or
 * create or reload a WebView. Each branch casts the input to its own type, so the caller must pair
 * each kind with the matching input or the call throws ClassCastException. Branches that only act
 * on a receiver return Unit.
 */
package app.adapter

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import attributes.AttributeKeys
import attributes.AttributeReceiver
import attributes.AttributeSetters
import attributes.AttributeValue
import ui.text.TextErrorState
import helpers.Helpers
import intervals.IndexRange
import lists.EmptyItems
import returnorder.ReturnOrderState
import address.input.ViewState
import app.order.ui.SearchOrderState
import app.rx.SplashEvent
import strings.StringChecks
import yads.k45
import yads.or5

class ReturnOrderStateReducer(val text: String?, val kind: Int) : Function1<Any?, Any?> {

    // Each kind is a separate callback that uses the captured text.
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val state = o as ReturnOrderState
                val info = state.info
                // When info is null the safe call keeps it null, so the city name is dropped, but
                // both errors are still reset.
                val updatedInfo = info?.copy(cityName = text)
                val cityError = TextErrorState()
                return state.copy(
                    info = updatedInfo,
                    departmentError = TextErrorState(),
                    cityError = cityError,
                )
            }
            1 -> {
                // The result is a Boolean, so this kind works as a predicate on the pair's second
                // element.
                val pair = o as Pair<*, *>
                return pair.second == text
            }
            2 -> {
                val s = o as String
                var result = text
                // When StringChecks.isBlankText accepts s, the longer value wins, and a tie goes
                // to s. For example, with text "ab", an s of three spaces replaces it. Otherwise s
                // is appended through Helpers.append. In the first case text must be non-null, or
                // the !! throws.
                if (StringChecks.isBlankText(s)) {
                    if (s.length >= result!!.length) {
                        result = s
                    }
                } else {
                    result = Helpers.append(result, s)
                }
                return result
            }
            3 -> {
                val range = o as IndexRange
                // Returns the part of the captured text that the given index range selects.
                return StringChecks.substringOf(text, range)
            }
            4 -> {
                AttributeSetters.setLabel(o as AttributeReceiver, text)
                return Unit
            }
            5 -> {
                val receiver = o as AttributeReceiver
                AttributeSetters.setLabel(receiver, text)
                // Same label as kind 4, plus attribute type 5.
                AttributeSetters.setType(receiver, 5)
                return Unit
            }
            6 -> {
                val receiver = o as AttributeReceiver
                AttributeSetters.setTag(receiver, text)
                // The tag is set first and the float attribute is then forced to 0.
                receiver.set(AttributeKeys.floatKey, 0.0f)
                return Unit
            }
            7 -> {
                val receiver = o as AttributeReceiver
                // Here the value attribute is set before the tag, the reverse of kind 6.
                receiver.set(AttributeKeys.valueKey, AttributeValue(1))
                AttributeSetters.setTag(receiver, text)
                return Unit
            }
            // The input is ignored, and only the text is wrapped.
            8 -> return SplashEvent(text)
            9 -> {
                val state = o as ViewState
                return state.copy(text = text)
            }
            10 -> {
                val context = o as Context
                // The new view has JavaScript and DOM storage on, a wide viewport with overview
                // mode, and no cache. A plain WebViewClient makes the view load navigations
                // itself, and it starts loading the text as a URL before it is returned.
                val view = WebView(context)
                view.settings.javaScriptEnabled = true
                view.settings.domStorageEnabled = true
                view.settings.loadWithOverviewMode = true
                view.settings.useWideViewPort = true
                view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                view.webViewClient = WebViewClient()
                view.loadUrl(text)
                return view
            }
            11 -> {
                val view = o as WebView
                // Reuses an existing WebView and only loads the text as a new URL.
                view.loadUrl(text)
                return Unit
            }
            12 -> return or5.a(text, o as k45)
            13 -> {
                val state = o as SearchOrderState
                val query = text
                // A non-empty text sets hasQuery. The old items are cleared and loading starts
                // with the error flag off. The text must be non-null.
                val hasQuery = query!!.length > 0
                return state.copy(
                    items = EmptyItems.EMPTY,
                    isLoading = true,
                    isError = false,
                    hasQuery = hasQuery,
                    query = query,
                )
            }
            14 -> {
                val state = o as ReturnOrderState
                // A null text is stored as an empty comment.
                return state.copy(comment = text ?: "")
            }
            else -> {
                // Every kind not listed above, negatives included, does the same as kind 5.
                val receiver = o as AttributeReceiver
                AttributeSetters.setLabel(receiver, text)
                AttributeSetters.setType(receiver, 5)
                return Unit
            }
        }
    }
}
