/*
 * Draws a toolbar that switches between a title mode (nav icon, two icons, text actions) and a
 * search mode with an edit field, and hands typed queries to callers. Layout attributes feed the
 * title, nav icon and right action once at construction, after which the search field takes focus
 * and the keyboard opens. setSearchState swaps which views are shown, while observeSearch or
 * attachSearchFilter turn text changes into cleaned queries and store the latest one in lastQuery.
 * Saved instance state holds that query and whether the field is visible. While search is open the
 * nav icon closes it, and detaching disposes the observeSearch stream.
 */
package ru.lanlalix.ui.components

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import toolbar.ConnectionAwareToolbar
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as ViewBindingDelegate
import extensions.closeKeyboard
import extensions.dp
import extensions.hideKeyboard
import extensions.hideView
import extensions.setVisibleIf
import extensions.showKeyboard
import extensions.showView
import extensions.useTypedArray
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import ru.lanlalix.databinding.ViewSearchToolbarBinding
import ru.lanlalix.recipient.R
import styles.ViewStyleables
import java.util.concurrent.TimeUnit

class DpdSearchToolbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), ConnectionAwareToolbar {
    val binding by ViewBindingDelegate { ViewSearchToolbarBinding.bind(it) }
    /**
     * Does nothing until setOnSearchViewChange replaces it, and setSearchState calls it only when
     * asked to notify.
     */
    private var searchViewChangeListener = { isOpen: Boolean -> }
    /**
     * When true, closing search leaves the back-arrow nav icon in place instead of removing it.
     */
    private var keepNavIcon = false
    private var searchDisposable: Disposable? = null
    private var stateSaveEnabled = false
    private var searchOpen = true
    /**
     * Last cleaned query delivered by observeSearch or attachSearchFilter, written to and read
     * back from instance state.
     */
    private var lastQuery = ""

    /**
     * Search mode is read from the edit field's visibility rather than from a flag, so it matches
     * what is on screen.
     */
    val isSearchVisible: Boolean get() = binding.searchEditText.isVisible

    init {
        inflate(context, R.layout.view_search_toolbar, this)
        context.theme.obtainStyledAttributes(attrs, ViewStyleables.toolbarAttrs, 0, 0).useTypedArray {
            setTitle(getString(9) ?: "")
            setNavIcon(getResourceId(4, 0))
            setRightAction(getString(6) ?: "")
        }
        ViewCompat.setElevation(this, Float.MAX_VALUE)

        // Focus is taken at once, but the keyboard is shown from a posted runnable so that it runs
        // after the view is attached and laid out.
        binding.searchEditText.run {
            requestFocus()
            post { showKeyboard() }
        }
        // Clearing goes through setText so text watchers fire: observeSearch receives an empty
        // query and attachSearchFilter hides this icon again.
        binding.clearIcon.setOnClickListener {
            binding.searchEditText.run {
                setText("")
            }
        }
        // Opens search, shows the keyboard and notifies the search-view listener.
        binding.searchIcon.setOnClickListener { setSearchState(true, true, true) }
    }

    /**
     * Raises the bar's content ([isElevated] true: the list under it is scrolled off its top) so it
     * casts a shadow over the list, or lays it flat.
     */
    fun setAppBarElevation(isElevated: Boolean) {
        binding.root.elevation = if (isElevated) 4.dp.toFloat() else 0f
    }

    override fun setNoConnection(isVisible: Boolean) {
        binding.noConnectionAlert.setVisibleIf(isVisible)
    }

    override fun onDetachedFromWindow() {
        // Disposing runs the emitter's cancellable, which removes the text watcher from searchEditText.
        searchDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var finalState = state
        // Only a Bundle written by onSaveInstanceState is unpacked, and the inner superState is
        // what the parent class gets back.
        if (stateSaveEnabled && state != null && state is Bundle) {
            finalState = state.getParcelable<Parcelable>("superState")
            searchOpen = state.getBoolean("isSearchOpen")
            lastQuery = state.getString("lastQuery") ?: ""

            // Search is opened before the text is set so that the restored text passes the
            // visibility filter in observeSearch. Neither call notifies the listener, and the
            // keyboard stays closed.
            if (searchOpen) {
                setSearchState(true, false, false)
                setSearchText(lastQuery, false)
            }
        }
        super.onRestoreInstanceState(finalState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        if (stateSaveEnabled) {
            return Bundle().run {
                putParcelable("superState", super.onSaveInstanceState())
                // Stores the field's current visibility rather than searchOpen.
                putBoolean("isSearchOpen", isSearchVisible)
                putString("lastQuery", lastQuery)
                this
            }
        }
        return super.onSaveInstanceState()
    }

    fun setText(text: String) {
        binding.searchEditText.setText(text)
    }

    /**
     * With shouldHide true, the cursor moves to the end of the query, the field takes focus and
     * the keyboard is shown. With false, focus is cleared and the keyboard is hidden. Either way
     * the new text fires the text watchers.
     */
    fun setSearchText(query: String, shouldHide: Boolean) {
        binding.searchEditText.run {
            setText(query)
            if (shouldHide) {
                setSelection(query.length)
                requestFocus()
                post { showKeyboard() }
            } else {
                clearFocus()
                post { hideKeyboard() }
            }
        }
    }

    /**
     * A blank string hides the title view, so "  " leaves it gone, and any other text shows it.
     * setLeftAction and setRightAction follow the same rule.
     */
    fun setTitle(title: String) {
        binding.title.run {
            setText(title)
            setVisibleIf(!title.isBlank())
        }
    }

    fun setLeftAction(leftAction: String) {
        binding.leftAction.run {
            setText(leftAction)
            setVisibleIf(!leftAction.isBlank())
        }
    }

    fun setRightAction(rightAction: String) {
        binding.rightAction.run {
            setText(rightAction)
            setVisibleIf(!rightAction.isBlank())
        }
    }

    /**
     * Resource id 0 clears the image and hides the icon.
     */
    fun setNavIcon(resId: Int) {
        binding.toolbarNavIcon.run {
            setImageResource(resId)
            setVisibleIf(resId != 0)
        }
    }

    fun setHint(hint: String) {
        binding.searchEditText.hint = hint
    }

    /**
     * While search is open, a tap closes it and notifies the search listener without calling
     * listener; otherwise the tap goes to listener.
     */
    fun setOnNavIconClickListener(listener: (View) -> Unit) {
        binding.toolbarNavIcon.setOnClickListener {
            if (isSearchVisible) setSearchState(false, false, true) else listener(it)
        }
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.searchEditText.setOnEditorActionListener(listener)
    }

    fun setOnFirstIconClickListener(listener: (View) -> Unit) {
        binding.firstToolbarIcon.setOnClickListener { listener(it) }
    }

    fun setOnSecondIconClickListener(listener: (View) -> Unit) {
        binding.secondToolbarIcon.setOnClickListener { listener(it) }
    }

    fun setOnRightActionClickListener(listener: (View) -> Unit) {
        binding.rightAction.setOnClickListener { listener(it) }
    }

    fun setOnLeftActionClickListener(listener: (View) -> Unit) {
        binding.leftAction.setOnClickListener { listener(it) }
    }

    fun observeSearch(
        cb: (String) -> Unit,
        delayInMs: Long,
        removeSpecialCharsOnly: Boolean,
    ) {
        // With removeSpecialCharsOnly, only ASCII letters, digits and whitespace are kept.
        // Otherwise any Unicode letter or number, whitespace, backslash, slash, +, #, $, ^, @ and
        // - are kept. For "Привет-1!" the first gives "1" and the second "Привет-1".
        val regex = Regex(if (removeSpecialCharsOnly) "[^A-Za-z0-9\\s]" else "[^\\p{L}\\p{N}\\s\\\\\\/+#\$^@-]")
        val editText = binding.searchEditText
        // The watcher is added on subscription, which subscribeOn runs on the main thread, and
        // removed when searchDisposable is disposed. Text typed while search is hidden is dropped
        // before debouncing. Only the last cleaned value after delayInMs ms without further
        // changes reaches cb, and the same query can arrive twice in a row. Debounce waits on a
        // background scheduler, so observeOn brings cb back to the main thread. An error is
        // printed and ends the stream.
        searchDisposable = Observable.create<String> { emitter ->
            val watcher = editText.doAfterTextChanged { emitter.onNext(it.toString()) }
            emitter.setCancellable { editText.removeTextChangedListener(watcher) }
        }
            .filter { isSearchVisible }
            .map { text -> text.replace(regex, "") }
            .debounce(delayInMs, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ query ->
                lastQuery = query
                cb(query)
            }, { error -> error.printStackTrace() })
    }

    fun setOnSearchViewChange(listener: (Boolean) -> Unit) {
        searchViewChangeListener = listener
    }

    /**
     * Both modes show searchBlock and rightBlock. Opening hides the icons, right action and title,
     * and shows the edit field with a back-arrow nav icon. Closing restores only the icons that
     * have a drawable, and the right action only if it has text. It also hides the field, clear
     * icon and keyboard, but keeps the typed text.
     */
    fun setSearchState(isVisible: Boolean, shouldShowKeyboard: Boolean, shouldNotify: Boolean) {
        with(binding) {
            val searchBlock = searchBlock
            val title = title
            val searchIcon = searchIcon
            val editText = searchEditText
            val rightAction = rightAction
            val secondIcon = secondToolbarIcon
            val firstIcon = firstToolbarIcon
            searchBlock.showView()
            rightBlock.showView()
            if (isVisible) {
                searchIcon.hideView()
                firstIcon.hideView()
                secondIcon.hideView()
                rightAction.hideView()
                title.hideView()
                editText.showView()

                setNavIcon(R.drawable.ic_arrow_back)
            } else {
                searchIcon.showView()
                if (firstIcon.drawable != null) firstIcon.showView()
                if (secondIcon.drawable != null) secondIcon.showView()
                if (rightAction.text.isNotEmpty()) rightAction.showView()
                editText.hideView()
                context.closeKeyboard(editText)
                title.showView()
                clearIcon.hideView()
                // Without keepNavIcon, the back arrow set on opening is removed and the nav icon
                // is hidden.
                if (!keepNavIcon) {
                    setNavIcon(0)
                }
            }
            // Places the cursor after the existing text, e.g. at 5 for "hello", before focusing.
            if (shouldShowKeyboard) {
                editText.run {
                    setSelection(this.text.toString().length)
                    requestFocus()
                    post { showKeyboard() }
                }
            }
            // onRestoreInstanceState passes false, so restoring search does not report a change.
            if (shouldNotify) {
                searchViewChangeListener.invoke(isVisible)
            }
        }
    }

    companion object {
        /**
         * Adds a plain text watcher with the wider character filter, with no debounce and no check
         * that search is open. Every change updates lastQuery, shows the clear icon only for a
         * non-empty cleaned query and passes the query to invokeAction. Each call adds another
         * watcher, and none is removed here.
         */
        fun DpdSearchToolbar.attachSearchFilter(invokeAction: (String) -> Unit) {
            val regex = Regex("[^\\p{L}\\p{N}\\s\\\\\\/+#\$^@-]")
            with(binding) {
                searchEditText.doAfterTextChanged { text ->
                    val query = text.toString().replace(regex, "")
                    clearIcon.setVisibleIf(query.isNotEmpty())
                    lastQuery = query
                    invokeAction(query)
                }
            }
        }
    }
}
