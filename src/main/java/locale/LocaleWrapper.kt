/*
 * Wraps a Locale so that equality, hashing and text all go through its language tag.
 */
package locale

import java.util.Locale

data class LocaleWrapper(
    val locale: Locale
) {

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if (other !is LocaleWrapper) {
            return false
        } else if (this === other) {
            return true
        } else {
            // Two distinct Locale objects with the same tag, such as en-US, are equal.
            return locale.toLanguageTag() == other.locale.toLanguageTag()
        }
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
