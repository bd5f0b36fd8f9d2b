/*
 * Forwards to a stored ComposableLambda after the usual bitmask test: variant 0 calls content with
 * flags 0 and no argument, while any other variant treats arg as PaddingValues and passes it on.
 */
package app.phone.ui

import androidx.compose.foundation.layout.PaddingValues as o1_2
import h1.R
import h1.U
import h1.f

class SheetContent(val content: androidx.compose.runtime.internal.ComposableLambda, val variant: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val flags = changed as Int
                val shouldRender = (flags and 0x11) != 16
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(flags and 1, shouldRender)) {
                    content.invoke(composerImpl, 0)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            else -> {
                val innerPadding = arg as o1_2
                var flags = changed as Int
                // Bits 6 are filled from f(innerPadding) when unset, and only bits 0xe of the
                // result reach content, so 0x01 and 0x10 are not passed on.
                if ((flags and 6) == 0) {
                    flags = flags or if ((composer as h1.s_2).f(innerPadding)) 4 else 2
                }
                val shouldRender = (flags and 0x13) != 18
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(flags and 1, shouldRender)) {
                    content.invoke(innerPadding, composerImpl, flags and 0xe)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
        }
    }
}
