package address.input.ui

/**
 * Stateless, so this one shared instance serves every text subscription.
 */
object CharSequenceToString : yn.d_2<CharSequence, String> {
    override fun apply(text: CharSequence): String {
        return text.toString()
    }
}
