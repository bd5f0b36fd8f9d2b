package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest

/** Draws the image that [request] loads (through Coil). */
@Composable
fun RemoteImage(request: ImageRequest, modifier: Modifier) {
    AsyncImage(request, null, modifier)
}

/** A painter of the image at [url], loaded through Coil. */
@Composable
fun rememberRemotePainter(url: String): Painter = rememberAsyncImagePainter(url)
