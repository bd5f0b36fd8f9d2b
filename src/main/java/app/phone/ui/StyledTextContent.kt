/*
 * Renders text once through o3_2.b, with its color looked up from LocalAppColors on every pass
 * according to selected, and with textStyle and s3.k(maxLength) passed alongside. Both branches of
 * invoke run the same steps under different group keys.
 */
package app.phone.ui

import theme.AppColors
import theme.LocalAppColors
import app.format.m0_2
import app.ui.components.o3_2

/**
 * Button label whose color follows [selected]; [variant] only picks the composition group keys.
 */
class StyledTextContent(
    val selected: Boolean,
    val text: String,
    val maxLength: Int,
    val textStyle: m0_2,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val flags = changed as Int
                // shouldRender is false only for bitmasks with 0x10 set and 0x01 clear, such as
                // 16; R then returns false and only U() is called.
                val shouldRender = (flags and 0x11) != 16
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(flags and 1, shouldRender)) {
                    // The group opened here is closed by the p(false) after o3_2.b, and each color
                    // branch nests its own Z/p pair inside it.
                    composerImpl.Z(-1886221389)
                    val color: Long
                    // selected true reads selectedContent and false reads unselectedContent; the
                    // color is looked up each time invoke runs, not kept in a field.
                    if (selected) {
                        composerImpl.Z(-1886035017)
                        color = (composerImpl.j(LocalAppColors) as AppColors).selectedContent
                        composerImpl.p(false)
                    } else {
                        composerImpl.Z(-1885957858)
                        color = (composerImpl.j(LocalAppColors) as AppColors).unselectedContent
                        composerImpl.p(false)
                    }
                    // s3.k(maxLength) goes in the same argument position where DigitRowContent
                    // passes s3.k(3), so maxLength is used here only as that argument.
                    val align = s3.k(maxLength)
                    o3_2.b(text, w1.m_2.b, color, 0L, 0L, null, align, 0L, 0, false, 0, 0, null, textStyle,
                        composerImpl, 48, 0, 65016)
                    composerImpl.p(false)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            else -> {
                val flags = changed as Int
                val shouldRender = (flags and 0x11) != 16
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(flags and 1, shouldRender)) {
                    // Matches variant 0 except for keys 588206963, 588393335 and 588470494, so the
                    // two variants are told apart by key alone.
                    composerImpl.Z(588206963)
                    val color: Long
                    if (selected) {
                        composerImpl.Z(588393335)
                        color = (composerImpl.j(LocalAppColors) as AppColors).selectedContent
                        composerImpl.p(false)
                    } else {
                        composerImpl.Z(588470494)
                        color = (composerImpl.j(LocalAppColors) as AppColors).unselectedContent
                        composerImpl.p(false)
                    }
                    val align = s3.k(maxLength)
                    o3_2.b(text, w1.m_2.b, color, 0L, 0L, null, align, 0L, 0, false, 0, 0, null, textStyle,
                        composerImpl, 48, 0, 65016)
                    composerImpl.p(false)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
        }
    }
}
