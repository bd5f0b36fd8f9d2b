/*
 * Paints the window's status bar, navigation bar and decor background with one color when run in a
 * disposable effect. It returns a SnackbarEffect holding the window, the two bar colors read
 * before the change and the given navigationBarColor.
 */
package checkout

import android.app.Activity
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.toArgb

class StatusBarColorEffect(val view: View, val color: Long, val navigationBarColor: Long) : (DisposableEffectScope) -> SnackbarEffect {
    override fun invoke(scope: DisposableEffectScope): SnackbarEffect {
        // The cast throws if the view's context is not an Activity.
        val window = (view.context as Activity).window
        // color is a packed Compose Color value, reinterpreted as ULong, not an ARGB int.
        val setColor = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()
        val statusBarColor = window.statusBarColor
        val systemNavigationBarColor = window.navigationBarColor
        window.statusBarColor = setColor
        window.navigationBarColor = setColor
        window.decorView.setBackgroundColor(setColor)
        return SnackbarEffect(window, statusBarColor, systemNavigationBarColor, navigationBarColor)
    }
}
