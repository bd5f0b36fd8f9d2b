package app.adapter

/**
 * Turns each city text change into a String, which handler kind 1 casts to.
 */
object CharSequenceToStringFunction : yn.d_2<CharSequence, String> {
    override fun apply(t: CharSequence): String = t.toString()
}
