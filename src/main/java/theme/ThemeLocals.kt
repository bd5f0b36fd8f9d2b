package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The composition locals through which Compose screens read the theme: [localColors] and
 * [localTypography], [AppTheme]'s colours and text styles unless a screen provides others.
 */
object ThemeLocals {

    /** The colours of the current theme. */
    val localColors: ProvidableCompositionLocal<AppColors> =
        staticCompositionLocalOf { AppTheme.appColors }

    /** The text styles of the current theme. */
    val localTypography: ProvidableCompositionLocal<AppTextStyles> =
        staticCompositionLocalOf { AppTheme.appTextStyles }
}
