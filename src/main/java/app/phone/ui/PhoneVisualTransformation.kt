package app.phone.ui

import d2.b0_2
import app.format.e0_2
import ui.textinput.c0_2
import ui.textinput.f0_2

/**
 * Formats the typed digits as a phone number: "+375(00)000-00-00" when [isRussian] is true,
 * otherwise "+7(000)000-00-00". The not yet typed part of the mask is drawn in [color].
 */
class PhoneVisualTransformation(val isRussian: Boolean, val color: Long) : f0_2 {

    override fun a(it: h3.g_2): c0_2 {
        val digits = it.c
        val isRussian = this.isRussian
        val color = this.color
        if (isRussian) {
            // The text is capped at 14 characters, the prefix plus at most 10 from it.c.
            val s = ("+375" + it).substring(0, Math.min(14, digits.length + 4))
            val builder = h3.d_2()
            val length = s.length
            for (i in 0 until length) {
                // The four prefix characters use a fixed color, and everything typed after them
                // uses d2.t_2.b.
                if (i > 3) {
                    builder.g(
                        e0_2(d2.t_2.b, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
                    )
                } else {
                    builder.g(
                        e0_2(
                            b0_2.d(4292479800L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, 65534
                        )
                    )
                }
                // Separators go before positions 4, 6, 9 and 11, so "+375291234567" becomes
                // "+375(29)123-45-67".
                if (i != 4) {
                    if (i != 6) {
                        if (i == 9 || i == 11) {
                            builder.c("-")
                        }
                    } else {
                        builder.c(")")
                    }
                } else {
                    builder.c("(")
                }
                builder.a(s[i])
            }
            val written = builder.b
            // 17 is the length of this mask, and o0 takes what is left of the mask from that
            // count.
            val rest = bs.p_2.o0(17 - written.length, "+375(00)000-00-00")
            if (rest.length > 0) {
                val charAt = rest[0]
                if (!Character.isDigit(charAt)) {
                    builder.g(
                        e0_2(d2.t_2.b, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534)
                    )
                    builder.a(charAt)
                }
            }
            builder.g(e0_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
            builder.c(bs.p_2.o0(17 - written.length, "+375(00)000-00-00"))
            val formatted = builder.h()
            // The mapping variant must match the mask in use: 1 here and 0 for the "+7" form.
            val offsetMapping = PhoneOffsetMapping(it, 1)
            return c0_2(formatted, offsetMapping)
        }
        // The text is capped at 12 characters, "+7" plus at most 10. Separators go before
        // positions 2, 5, 8 and 10, so "+79123456789" becomes "+7(912)345-67-89".
        val s = ("+7" + it).substring(0, Math.min(12, digits.length + 2))
        val builder = h3.d_2()
        val length = s.length
        for (i in 0 until length) {
            if (i > 1) {
                builder.g(e0_2(d2.t_2.b, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
            } else {
                builder.g(
                    e0_2(
                        b0_2.d(4289136439L), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65534
                    )
                )
            }
            if (i != 2) {
                if (i != 5) {
                    if (i == 8 || i == 10) {
                        builder.c("-")
                    }
                } else {
                    builder.c(")")
                }
            } else {
                builder.c("(")
            }
            builder.a(s[i])
        }
        val written = builder.b
        // 16 is the length of the "+7" mask.
        val rest = bs.p_2.o0(16 - written.length, "+7(000)000-00-00")
        if (rest.length > 0) {
            val charAt = rest[0]
            if (!Character.isDigit(charAt)) {
                builder.g(e0_2(d2.t_2.b, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                builder.a(charAt)
            }
        }
        builder.g(e0_2(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
        builder.c(bs.p_2.o0(16 - written.length, "+7(000)000-00-00"))
        val formatted = builder.h()
        val offsetMapping = PhoneOffsetMapping(it, 0)
        return c0_2(formatted, offsetMapping)
    }
}
