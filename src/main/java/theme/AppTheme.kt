package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.AppTypography

/**
 * The colours and text styles of the Compose log-in screens: [appColors] and [appTextStyles],
 * the app's palette (the colours of `res/values/colors.xml`) on its Roboto family.
 */
object AppTheme {

    /** The screens' colours. */
    val appColors: AppColors = AppColors(
        backgroundColor = Color(0xFFFFFFFF),
        primaryTextColor = Color(0xFF212121),
        secondaryTextColor = Color(0xFF757575),
        dividerColor = Color(0xFFE0E0E0),
        accentColor = Color(0xFFDC0032),
        errorTextColor = Color(0xFFD32F2F),
    )

    /** The screens' text styles. */
    val appTextStyles: AppTextStyles = AppTextStyles(
        headerText = TextStyle(
            fontFamily = AppTypography.robotoFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            lineHeight = 24.sp,
        ),
        middleText = TextStyle(
            fontFamily = AppTypography.robotoFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 18.sp,
        ),
    )
}

/** The colours [AppTheme] gives: background, text, divider, accent and error colours. */
data class AppColors(
    val backgroundColor: Color,
    val primaryTextColor: Color,
    val secondaryTextColor: Color,
    val dividerColor: Color,
    val accentColor: Color,
    val errorTextColor: Color,
)

/** The text styles [AppTheme] gives: a screen header and the body text. */
data class AppTextStyles(
    val headerText: TextStyle,
    val middleText: TextStyle,
)
