package checkout

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * What [StatusBarColorEffect] leaves for when its composable goes: puts back the window's status
 * and navigation bar colours from before ([statusBarColor], [systemNavigationBarColor]) and paints
 * the window's background [navigationBarColor] (a Compose colour), since the background it had is
 * not kept as a colour.
 */
class SnackbarEffect(
    private val window: Window,
    private val statusBarColor: Int,
    private val systemNavigationBarColor: Int,
    private val navigationBarColor: Long,
) : DisposableEffectResult {
    override fun dispose() {
        window.statusBarColor = statusBarColor
        window.navigationBarColor = systemNavigationBarColor
        window.decorView.setBackgroundColor(Color(navigationBarColor.toULong()).toArgb())
    }
}
