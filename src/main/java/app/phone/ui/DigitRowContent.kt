/*
 * Composes one of four text layouts chosen by variant, using only the composer and the change
 * bitmask handed to invoke. Variant 0 builds a row of six fixed-size cells, each holding the
 * character of text at that index (or an empty string) above a 1f line whose color depends on
 * whether the index is at most the text length. Variants 1 and 2 put text in the buttonLabel style
 * inside a column with a TextLayoutCallback that is stored once and reused on later passes. Any
 * other variant emits text with default arguments. Every branch first tests the bitmask and calls
 * U() on the composer when R returns false.
 */
package app.phone.ui

import theme.AppColors
import app.ui.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import callbacks.TextLayoutCallback
import d2.b0_2
import f0.a2_2
import f0.c1_2
import f0.u1_2
import app.format.m0_2
import app.ui.components.o3_2

/**
 * text holds the characters to show and variant picks the branch of invoke; every value other than
 * 0, 1 and 2 falls to the last branch.
 */
class DigitRowContent(val text: String, val variant: Int) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNUSED_PARAMETER")
    constructor(width: Float, text: String, variant: Int) : this(text, variant)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?, composer: Any?, changed: Any?): Any? {
        when (this.variant) {
            0 -> {
                // Row of six code cells, each a digit above an underline
                val flags = changed as Int
                // shouldRender is false only when bit 0x10 is set and bit 0x01 is clear: flags 16
                // gives false, while 0, 1 or 17 give true; bit 0x01 is also passed to R on its
                // own.
                val shouldRender = (flags and 0x11) != 16
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(flags and 1, shouldRender)) {
                    // The row's setup values are all computed before d0(), and the five h1.j calls
                    // after the S branch pass them with the w2.g_2 keys f, e, g, h and d in that
                    // order; each cell's column repeats the same sequence.
                    val rowPolicy = u1_2.a(f0.i_2.c, w1.c_2.k, composerImpl, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val modifier = w1.m_2.b
                    val rowModifier = w1.a_2.c(composerImpl, modifier)
                    val rowConstructor = w2.g_2.b
                    // This d0() pairs with the p(true) after the loop, and S decides whether
                    // k(rowConstructor) or n0() runs between them.
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(rowConstructor)
                    } else {
                        composerImpl.n0()
                    }
                    h1.j.v(composerImpl, rowPolicy, w2.g_2.f)
                    h1.j.v(composerImpl, rowLocals, w2.g_2.e)
                    h1.j.p(composerImpl, rowKeyHash, w2.g_2.g)
                    h1.j.s(composerImpl, w2.g_2.h)
                    h1.j.v(composerImpl, rowModifier, w2.g_2.d)
                    // The group opened here is closed by the p(false) right after the loop, so
                    // every per-cell Z/p pair sits inside it.
                    composerImpl.Z(-2007048331)
                    // Always six cells, whatever the length of text: characters past index 5 are
                    // never shown, and missing ones become empty strings.
                    for (index in 0 until 6) {
                        val code = this.text
                        // For text "12", indices 0 and 1 give "1" and "2", while indices 2 to 5
                        // find no character, get null and end up as "".
                        var digit: String? = null
                        val character: Char?
                        if (index >= 0 && index < code.length) {
                            character = code[index]
                        } else {
                            character = null
                        }
                        if (character != null) {
                            digit = character.toString()
                        }
                        if (digit == null) {
                            digit = ""
                        }
                        // Every cell gets the same 28f and 36f size values, so cells keep their
                        // size whether or not they hold a character.
                        val cellModifier = f0.c_2.B(
                            a0.u_2.e(a2_2.a(modifier, 28f, 36f), d2.t_2.f, b0_2.b),
                            c1_2.Min
                        )
                        val horizontal = w1.c_2.o
                        val columnPolicy = f0.u_2.a(f0.i_2.b, horizontal, composerImpl, 48)
                        val columnKeyHash = composerImpl.T.hashCode()
                        val columnLocals = composerImpl.l()
                        val columnModifier = w1.a_2.c(composerImpl, cellModifier)
                        val columnConstructor = w2.g_2.b
                        composerImpl.d0()
                        if (composerImpl.S) {
                            composerImpl.k(columnConstructor)
                        } else {
                            composerImpl.n0()
                        }
                        h1.j.v(composerImpl, columnPolicy, w2.g_2.f)
                        h1.j.v(composerImpl, columnLocals, w2.g_2.e)
                        h1.j.p(composerImpl, columnKeyHash, w2.g_2.g)
                        h1.j.s(composerImpl, w2.g_2.h)
                        h1.j.v(composerImpl, columnModifier, w2.g_2.d)
                        // The character is drawn in the codeDigit style from LocalAppTypography,
                        // with primaryText from LocalAppColors merged into it through m0_2.a.
                        val digitStyle = (composerImpl.j(LocalAppTypography) as AppTypography).codeDigit
                        val colorsLocal = LocalAppColors
                        o3_2.b(
                            digit, modifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                            m0_2.a(
                                digitStyle, (composerImpl.j(colorsLocal) as AppColors).primaryText, 0L, null, null,
                                0L, 0L, null, null, 16777214
                            ),
                            composerImpl, 48, 0, 65532
                        )
                        val thickness = 1f
                        val lineColor: Long
                        // Uses <= rather than <, so the cell just after the last character also
                        // gets activeIndicator: for text "123", cells 0 to 3 use activeIndicator
                        // and cells 4 and 5 primaryText; empty text gives activeIndicator only to
                        // cell 0, and text of five or more characters gives it to all six.
                        if (index <= code.length) {
                            // Each color branch opens its own group key and closes it with
                            // p(false) before the line is emitted, so the two branches stay apart.
                            composerImpl.Z(-2063150561)
                            lineColor = (composerImpl.j(colorsLocal) as AppColors).activeIndicator
                            composerImpl.p(false)
                        } else {
                            composerImpl.Z(-2063059142)
                            lineColor = (composerImpl.j(colorsLocal) as AppColors).primaryText
                            composerImpl.p(false)
                        }
                        y0.v_2.b(null, lineColor, thickness, 0.0f, composerImpl, 384, 9)
                        // Pairs with this cell's d0(), so the spacing call that follows comes
                        // after the column, not inside it.
                        composerImpl.p(true)
                        // The call with 24f runs after cells 0 to 4 only, giving five between the
                        // six cells and none after the last; the else branch still opens a key so
                        // both paths close with the same p(false).
                        if (index != 5) {
                            composerImpl.Z(1808012883)
                            f0.c_2.f(composerImpl, a2_2.n(modifier, 24f))
                        } else {
                            composerImpl.Z(1804995467)
                        }
                        composerImpl.p(false)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                } else {
                    // Taken when R returns false; no row, cells or lines are built on this pass.
                    composerImpl.U()
                }
                return Unit
            }
            1 -> {
                // Same bitmask test as variant 0; the column setup mirrors the one inside each
                // digit cell, with w1.m_2.b as its modifier.
                val flags = changed as Int
                val shouldRender = (flags and 0x11) != 16
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(flags and 1, shouldRender)) {
                    composerImpl.Z(-1491783329)
                    val horizontal = w1.c_2.o
                    val columnPolicy = f0.u_2.a(f0.i_2.b, horizontal, composerImpl, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val columnModifier = w1.a_2.c(composerImpl, w1.m_2.b)
                    val constructor = w2.g_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    h1.j.v(composerImpl, columnPolicy, w2.g_2.f)
                    h1.j.v(composerImpl, locals, w2.g_2.e)
                    h1.j.p(composerImpl, keyHash, w2.g_2.g)
                    h1.j.s(composerImpl, w2.g_2.h)
                    h1.j.v(composerImpl, columnModifier, w2.g_2.d)
                    composerImpl.Z(1106506154)
                    // O() is read once; only when it returns the h1.n_2.a sentinel is
                    // TextLayoutCallback(11) built and passed to k0, and passes that read any
                    // other value reuse that value instead of a new callback.
                    var remembered = composerImpl.O()
                    if (remembered === h1.n_2.a) {
                        remembered = TextLayoutCallback(11)
                        composerImpl.k0(remembered)
                    }
                    val onTextLayout = remembered as (Any?) -> Any?
                    composerImpl.p(false)
                    val style = (composerImpl.j(LocalAppTypography) as AppTypography).buttonLabel
                    val align = s3.k(3)
                    o3_2.b(
                        this.text, null, 0L, 0L, 0L, null, align, 0L, 0, false, Int.MAX_VALUE, 0, onTextLayout,
                        style, composerImpl, 0, 0, 24062
                    )
                    // p(true) pairs with the column's d0(), and the p(false) after it closes the
                    // Z(-1491783329) group opened at the start of the branch.
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            // Matches variant 1 except for its group keys and TextLayoutCallback(12) in place of
            // 11, so the two differ only in that callback.
            2 -> {
                val flags = changed as Int
                val shouldRender = (flags and 0x11) != 16
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(flags and 1, shouldRender)) {
                    composerImpl.Z(-1710185341)
                    val horizontal = w1.c_2.o
                    val columnPolicy = f0.u_2.a(f0.i_2.b, horizontal, composerImpl, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val columnModifier = w1.a_2.c(composerImpl, w1.m_2.b)
                    val constructor = w2.g_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.n0()
                    }
                    h1.j.v(composerImpl, columnPolicy, w2.g_2.f)
                    h1.j.v(composerImpl, locals, w2.g_2.e)
                    h1.j.p(composerImpl, keyHash, w2.g_2.g)
                    h1.j.s(composerImpl, w2.g_2.h)
                    h1.j.v(composerImpl, columnModifier, w2.g_2.d)
                    composerImpl.Z(-2019155506)
                    var remembered = composerImpl.O()
                    if (remembered === h1.n_2.a) {
                        remembered = TextLayoutCallback(12)
                        composerImpl.k0(remembered)
                    }
                    val onTextLayout = remembered as (Any?) -> Any?
                    composerImpl.p(false)
                    val style = (composerImpl.j(LocalAppTypography) as AppTypography).buttonLabel
                    val align = s3.k(3)
                    o3_2.b(
                        this.text, null, 0L, 0L, 0L, null, align, 0L, 0, false, Int.MAX_VALUE, 0, onTextLayout,
                        style, composerImpl, 0, 0, 24062
                    )
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            else -> {
                // Fallback for any variant other than 0, 1 and 2: text alone with default
                // arguments, no theme lookups and no surrounding column.
                val flags = changed as Int
                val shouldRender = (flags and 0x11) != 16
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(flags and 1, shouldRender)) {
                    o3_2.b(
                        this.text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                        0, 0, 131070
                    )
                } else {
                    composerImpl.U()
                }
                return Unit
            }
        }
    }
}
