package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.ui.AppTypography

/**
 * The app's Compose theme: its palette [colors] (the colours of `res/values/colors.xml`) and its
 * text styles [typography] ([AppTypography], on the Roboto and IPS families). Screens read them
 * here, or through [LocalAppColors] and [LocalAppTypography] under [RecipientTheme].
 */
object AppTheme {

    /** The app's palette; each value is the `colors.xml` entry named beside it. */
    val colors: AppColors = AppColors(
        backgroundColor = Color(0xFFFFFFFF), // white
        primaryTextColor = Color(0xFF212121), // color_01, main text and icons
        secondaryTextColor = Color(0xFF757575), // color_02, secondary text
        inactiveColor = Color(0xFF9E9E9E), // color_04, closed, inactive
        dividerColor = Color(0xFFE0E0E0),
        accentColor = Color(0xFFDC0032), // colorAccent
        onAccentColor = Color(0xFFFFFFFF), // white
        errorTextColor = Color(0xFFD32F2F), // color_05, errors and warnings
    )

    /** [colors] under the name the log-in screens read. */
    val appColors: AppColors get() = colors

    /** The app's text styles. */
    val typography: AppTypography = AppTypography()

    /** [typography] under the name the log-in screens read. */
    val appTextStyles: AppTypography get() = typography

    /** [RecipientTheme] under the name the profile screen calls (from Java, hence static). */
    @JvmStatic
    @Composable
    fun Content(content: @Composable () -> Unit) = RecipientTheme(content)
}

/**
 * Wraps [content] in the app's theme: Material components take the accent as their primary and
 * secondary colour (as `colorPrimary` and `colorSecondary` do in `styles.xml`), and
 * [LocalAppColors] and [LocalAppTypography] give [AppTheme]'s palette and text styles.
 */
@Composable
fun RecipientTheme(content: @Composable () -> Unit) {
    val colors = AppTheme.colors
    MaterialTheme(colors = lightColors(primary = colors.accent, secondary = colors.accent)) {
        CompositionLocalProvider(
            LocalAppColors provides colors,
            LocalAppTypography provides AppTheme.typography,
            content = content,
        )
    }
}

/**
 * The app's palette: background, text, inactive, divider, accent and error colours. The screens
 * read each colour under several names (their own words for where it is used); each name below
 * reads one of the palette's colours.
 */
data class AppColors(
    val backgroundColor: Color,
    val primaryTextColor: Color,
    val secondaryTextColor: Color,
    val inactiveColor: Color,
    val dividerColor: Color,
    val accentColor: Color,
    val onAccentColor: Color,
    val errorTextColor: Color,
) {
    // Screen, card, bar and surface backgrounds.
    val background: Color get() = backgroundColor
    val surface: Color get() = backgroundColor
    val cardBackground: Color get() = backgroundColor
    val barBackground: Color get() = backgroundColor

    // Main text and icons, and content on the surface.
    val text: Color get() = primaryTextColor
    val textPrimary: Color get() = primaryTextColor
    val primaryText: Color get() = primaryTextColor
    val colorPrimaryText: Color get() = primaryTextColor
    val onSurface: Color get() = primaryTextColor
    val buttonText: Color get() = primaryTextColor
    val icon: Color get() = primaryTextColor
    val iconTint: Color get() = primaryTextColor
    val iconColor: Color get() = primaryTextColor

    // Secondary text, hints and info icons.
    val textSecondary: Color get() = secondaryTextColor
    val secondaryText: Color get() = secondaryTextColor
    val onSurfaceVariant: Color get() = secondaryTextColor
    val hintText: Color get() = secondaryTextColor
    val textHint: Color get() = secondaryTextColor
    val secondary: Color get() = secondaryTextColor
    val info: Color get() = secondaryTextColor

    // Inactive, unselected and disabled elements.
    val inactive: Color get() = inactiveColor
    val inactiveIcon: Color get() = inactiveColor
    val inactiveText: Color get() = inactiveColor
    val unselectedContent: Color get() = inactiveColor
    val disabled: Color get() = inactiveColor

    // Dividers, field borders, sheet handles and the light buttons.
    val divider: Color get() = dividerColor
    val border: Color get() = dividerColor
    val handle: Color get() = dividerColor
    val buttonBackground: Color get() = dividerColor

    // The accent: what is active or selected, the send tab and the alert banners.
    val accent: Color get() = accentColor
    val colorAccent: Color get() = accentColor
    val primary: Color get() = accentColor
    val cursor: Color get() = accentColor
    val checkboxChecked: Color get() = accentColor
    val activeIndicator: Color get() = accentColor
    val activeText: Color get() = accentColor
    val selectedContent: Color get() = accentColor
    val sendBackground: Color get() = accentColor
    val alertBackground: Color get() = accentColor

    // Content on the accent, and the titles on the dark (onSurface) cards.
    val onAccent: Color get() = onAccentColor
    val onPrimary: Color get() = onAccentColor
    val title: Color get() = onAccentColor
    val sendIconTint: Color get() = onAccentColor
    val alertIcon: Color get() = onAccentColor
    val alertText: Color get() = onAccentColor
    val alarmIcon: Color get() = onAccentColor
    val alarmText: Color get() = onAccentColor

    // Errors, warnings and deadlines.
    val error: Color get() = errorTextColor
    val deadlineText: Color get() = errorTextColor

    // The order-detail rows: the price and payment code in the main text colour, the payment
    // status in the secondary one, the track number's line in the inactive one.
    val priceText: Color get() = primaryTextColor
    val codeText: Color get() = primaryTextColor
    val statusText: Color get() = secondaryTextColor
    val textTertiary: Color get() = inactiveColor

    companion object {
        /** The palette of the current theme, [LocalAppColors]' value. */
        val current: AppColors
            @Composable
            @ReadOnlyComposable
            get() = LocalAppColors.current
    }
}
