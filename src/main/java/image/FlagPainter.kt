package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.rememberAsyncImagePainter

/**
 * A painter for the country flag at [url] (a server image or a file:///android_asset/ one),
 * loaded by Coil; it draws nothing until the image has loaded, or if it fails to.
 */
@Composable
fun rememberFlagPainter(url: String): Painter = rememberAsyncImagePainter(url)
