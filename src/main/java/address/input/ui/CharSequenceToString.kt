/*
 * Turns each emitted CharSequence into a String copy via toString.
 */
package address.input.ui

object CharSequenceToString : io.reactivex.rxjava3.functions.Function<CharSequence, String> {
    override fun apply(text: CharSequence): String {
        return text.toString()
    }
}
