package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.AppTypography

/**
 * The colours of the current theme: [AppTheme.colors] unless a screen provides others
 * ([RecipientTheme] provides them).
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppTheme.colors }

/**
 * The text styles of the current theme: [AppTheme.typography] unless a screen provides others
 * ([RecipientTheme] provides them).
 */
val LocalAppTypography: ProvidableCompositionLocal<AppTypography> =
    staticCompositionLocalOf { AppTheme.typography }

/** [LocalAppColors] under the name the payment dialogs and the e-mail field read. */
val LocalColors: ProvidableCompositionLocal<AppColors> get() = LocalAppColors

/** [LocalAppTypography] under the name the payment dialogs read. */
val LocalTypography: ProvidableCompositionLocal<AppTypography> get() = LocalAppTypography

/** [LocalAppTypography] under the name the e-mail field reads. */
val LocalTypo: ProvidableCompositionLocal<AppTypography> get() = LocalAppTypography

/** The current theme's colours, [LocalAppColors]' value, as the order's payment block reads them. */
@Composable
@ReadOnlyComposable
fun themeColors(): AppColors = LocalAppColors.current

/** The current theme's text styles, [LocalAppTypography]' value, as the payment block reads them. */
@Composable
@ReadOnlyComposable
fun themeTypography(): AppTypography = LocalAppTypography.current

/**
 * The theme's composition locals, [LocalAppColors] and [LocalAppTypography], under the names the
 * screens that read them through this object use (the capitalised ones as fields, so that their
 * getters don't clash with the lower-case ones').
 */
object ThemeLocals {

    /** [LocalAppColors]. */
    val localColors: ProvidableCompositionLocal<AppColors> get() = theme.LocalAppColors

    /** [LocalAppTypography]. */
    val localTypography: ProvidableCompositionLocal<AppTypography> get() = theme.LocalAppTypography

    /** [LocalAppColors]. */
    @JvmField
    val LocalColors: ProvidableCompositionLocal<AppColors> = theme.LocalAppColors

    /** [LocalAppTypography]. */
    @JvmField
    val LocalTypography: ProvidableCompositionLocal<AppTypography> = theme.LocalAppTypography

    /** [LocalAppColors]. */
    @JvmField
    val LocalAppColors: ProvidableCompositionLocal<AppColors> = theme.LocalAppColors
}
