/*
 * Wraps CharSequence.toString as an RxJava Function for use in stream maps.
 */
package app.adapter

object CharSequenceToStringFunction : io.reactivex.rxjava3.functions.Function<CharSequence, String> {
    override fun apply(t: CharSequence): String = t.toString()
}
