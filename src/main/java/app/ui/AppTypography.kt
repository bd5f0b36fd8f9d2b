/*
 * Defines the app's Compose text styles and the way composables reach them. The companion builds
 * two font families once: one from the roboto_* resources (Normal, Bold, Medium) and one from the
 * ips_* resources (Normal, Bold). The no-argument constructor then builds every style from them,
 * with the fourteen styles from primaryH1 to stocks2 on the ips family and the rest on Roboto.
 * Composables read the instance through current, which looks up LocalAppTypography, so they get
 * whatever value the nearest provider supplies. The getters after headerText return constructor
 * styles under the screens' own names, so they follow any instance built with other values.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import ru.lanlalix.recipient.R
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font as FontSpec
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import theme.AppColors
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Text styles used across the app.
 */
data class AppTypography(
    val primaryH1: TextStyle,
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val primaryH5: TextStyle,
    val primaryPrimary: TextStyle,
    val primarySecondary: TextStyle,
    val secondary: TextStyle,
    val tertiary: TextStyle,
    val quaternary: TextStyle,
    val menu: TextStyle,
    val stocks: TextStyle,
    val stocks2: TextStyle,
    val toolbarText: TextStyle,
    val title: TextStyle,
    val title1: TextStyle,
    val title1Bold: TextStyle,
    val title2: TextStyle,
    val title3: TextStyle,
    val title4: TextStyle,
    val regularText: TextStyle,
    val regularTextMedium: TextStyle,
    val regularTextBold: TextStyle,
    val regular12: TextStyle,
) {
    companion object {

        /**
         * Three weights; every Roboto style below asks for Normal, Medium or Bold, so each uses
         * one of these three listed fonts.
         */
        @JvmField
        val robotoFamily: FontFamily =
            FontFamily(
                listOf(
                    *arrayOf<FontSpec>(
                        Font(R.font.roboto_regular, FontWeight.Normal),
                        Font(R.font.roboto_bold, FontWeight.Bold),
                        Font(R.font.roboto_medium, FontWeight.Medium),
                    )
                )
            )

        /**
         * Only Normal and Bold are listed, and each ips style in the constructor asks for one of
         * those two weights.
         */
        @JvmField
        val ipsFamily: FontFamily =
            FontFamily(
                listOf(
                    *arrayOf<FontSpec>(
                        Font(R.font.ips_regular, FontWeight.Normal),
                        Font(R.font.ips_bold, FontWeight.Bold),
                    )
                )
            )

        /** The text styles of the current theme, [LocalAppTypography]'s value. */
        val current: AppTypography
            /**
             * ReadOnlyComposable marks the getter as only reading composition state, so Compose
             * can skip creating a group for it; it can still be called only from composable code.
             */
            @Composable
            @ReadOnlyComposable
            get() = LocalAppTypography.current

        /** [LocalAppColors] under the name the order screens read it by. */
        val LocalColors: ProvidableCompositionLocal<AppColors> get() = LocalAppColors

        /** [LocalAppTypography] under the name the order screens read it by. */
        val LocalTypography: ProvidableCompositionLocal<AppTypography> get() = LocalAppTypography
    }

    /**
     * Default values of every style. Letter spacing on the ips styles is in em, so it scales with
     * size: 0.0015em is 0.036sp at 24sp and 0.012sp at 8sp. Among the Roboto styles, title2 and
     * title3 use fixed sp spacing and the others set none. Line heights are absolute sp; for
     * example, primaryH1's 28.8sp is 1.2 times its 24sp size.
     */
    constructor() : this(
        primaryH1 = TextStyle(
            fontSize = 24.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.002.em,
            lineHeight = 28.8.sp,
        ),
        h1 = TextStyle(
            fontSize = 30.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.0015.em,
            lineHeight = 30.sp
        ),
        h2 = TextStyle(
            fontSize = 24.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.0015.em,
            lineHeight = 30.sp
        ),
        h3 = TextStyle(
            fontSize = 16.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.0015.em,
            lineHeight = 20.sp
        ),
        h4 = TextStyle(
            fontSize = 14.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.0015.em,
            lineHeight = 18.sp
        ),
        primaryH5 = TextStyle(
            fontSize = 12.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.0015.em,
            lineHeight = 16.sp
        ),
        primaryPrimary = TextStyle(
            fontSize = 14.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.0015.em,
            lineHeight = 18.sp
        ),
        primarySecondary = TextStyle(
            fontSize = 12.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.0015.em,
            lineHeight = 16.sp
        ),
        secondary = TextStyle(
            fontSize = 12.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.0015.em,
            lineHeight = 16.sp
        ),
        tertiary = TextStyle(
            fontSize = 16.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.0015.em,
            lineHeight = 20.sp
        ),
        quaternary = TextStyle(
            fontSize = 24.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.0015.em,
            lineHeight = 30.sp
        ),
        menu = TextStyle(
            fontSize = 11.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.0015.em,
            lineHeight = 14.sp
        ),
        stocks = TextStyle(
            fontSize = 8.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.0015.em,
            lineHeight = 11.sp
        ),
        stocks2 = TextStyle(
            fontSize = 8.sp,
            fontFamily = ipsFamily,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.0015.em,
            lineHeight = 11.sp
        ),
        toolbarText = TextStyle(
            fontSize = 18.sp,
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 21.09.sp
        ),
        title = TextStyle(
            fontSize = 26.sp,
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 36.sp
        ),
        title1 = TextStyle(
            fontSize = 26.sp,
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 30.sp
        ),
        title1Bold = TextStyle(
            fontSize = 26.sp,
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp
        ),
        title2 = TextStyle(
            fontSize = 18.sp,
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.03.sp,
            lineHeight = 21.09.sp
        ),
        title3 = TextStyle(
            fontSize = 14.sp,
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.18.sp,
            lineHeight = 16.sp
        ),
        title4 = TextStyle(
            fontSize = 16.sp,
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.75.sp
        ),
        regularText = TextStyle(
            fontSize = 14.sp,
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp
        ),
        regularTextMedium = TextStyle(
            fontSize = 14.sp,
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Medium,
            lineHeight = 18.sp
        ),
        regularTextBold = TextStyle(
            fontSize = 14.sp,
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp
        ),
        regular12 = TextStyle(
            fontSize = 12.sp,
            fontFamily = robotoFamily,
            fontWeight = FontWeight.Normal,
            lineHeight = 15.sp
        ),
    )

    /** The log-in screens' header: Roboto bold, 20sp on a 24sp line. */
    val headerText: TextStyle = TextStyle(
        fontFamily = robotoFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 24.sp,
    )

    // The screens name the styles above by their own words for where they use them; each name
    // below reads one of them.

    // Body text, field input and hints, labels and banner text.
    val body: TextStyle get() = regularText
    /**
     * middleText, input, hint, label and alarm, like body, return the same regularText object,
     * 14sp Roboto Normal on an 18sp line. Restyling one call site with copy() leaves the others
     * alone, but an AppTypography made with copy(regularText = ...) changes all six at once.
     */
    val middleText: TextStyle get() = regularText
    val input: TextStyle get() = regularText
    val hint: TextStyle get() = regularText
    val label: TextStyle get() = regularText
    val alarm: TextStyle get() = regularText
    /**
     * Same 14sp size and 18sp line as body, differing only in weight.
     */
    val bodyBold: TextStyle get() = regularTextBold

    // Small text: captions, and the small titles above a row's value.
    val caption: TextStyle get() = regular12
    /**
     * Same style as caption: 12sp Roboto Normal on a 15sp line.
     */
    val titleMicro: TextStyle get() = regular12

    // Subtitles, clickable actions and buttons.
    val subtitle: TextStyle get() = title4
    /**
     * 14sp Roboto Medium on an 18sp line, the body size in a heavier weight.
     */
    val action: TextStyle get() = regularTextMedium
    /**
     * button, buttonLabel and buttonText are three names for title3, 14sp Roboto Medium with a
     * fixed 0.18sp letter spacing on a 16sp line.
     */
    val button: TextStyle get() = title3
    val buttonLabel: TextStyle get() = title3
    val buttonText: TextStyle get() = title3

    // The digits of the SMS code.
    val codeDigit: TextStyle get() = title1

    // Paragraph sizes 1 to 3 (16, 14, 12sp) in bold or medium.
    val p1B: TextStyle get() = h3
    /**
     * Unlike p1B and p3B, which come from ips Bold styles, p2M comes from a Roboto style, so the
     * three paragraph sizes do not share one font family.
     */
    val p2M: TextStyle get() = regularTextMedium
    /**
     * primaryH5 is ips Bold, 12sp on a 16sp line.
     */
    val p3B: TextStyle get() = primaryH5

    /**
     * Replaces the data class's generated text with one headed "Typography" that lists the 25
     * constructor properties; headerText and the alias getters do not appear in it.
     */
    override fun toString(): String =
        "Typography(primaryH1=$primaryH1, h1=$h1, h2=$h2, h3=$h3, h4=$h4, primaryH5=$primaryH5" +
            ", primaryPrimary=$primaryPrimary, primarySecondary=$primarySecondary, secondary=$secondary" +
            ", tertiary=$tertiary, quaternary=$quaternary, menu=$menu, stocks=$stocks, stocks2=$stocks2" +
            ", toolbarText=$toolbarText, title=$title, title1=$title1, title1Bold=$title1Bold" +
            ", title2=$title2, title3=$title3, title4=$title4, regularText=$regularText" +
            ", regularTextMedium=$regularTextMedium, regularTextBold=$regularTextBold" +
            ", regular12=$regular12)"
}
