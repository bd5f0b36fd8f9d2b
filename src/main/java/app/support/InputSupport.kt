package app.support

import android.text.InputFilter
import android.widget.EditText
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Adds [disposable] to this container, which disposes it together with the others. */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * Lets the field take letters and digits only, for inputs such as an entrance: any other
 * character typed or pasted is dropped, the filters the field already has stay in force.
 */
fun EditText.applyInputFilter() {
    val lettersDigits = InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() }
        // Null keeps the input as typed; anything else replaces it.
        if (kept.length == end - start) null else kept
    }
    filters = filters + lettersDigits
}
