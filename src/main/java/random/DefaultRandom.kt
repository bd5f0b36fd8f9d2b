/*
 * Returns the Random taken from randomCache on each call, cast from its stored value.
 */
package random

import app.http.ThreadLocalDefaults
import java.util.Random

class DefaultRandom : RandomSource() {
    private val randomCache = ThreadLocalDefaults(4)

    override fun random(): Random {
        return randomCache.get() as Random
    }
}
