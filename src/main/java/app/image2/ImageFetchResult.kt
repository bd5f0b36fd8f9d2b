/*
 * Holds a decoded Image, whether it was sampled, and its DataSource.
 */
package app.image2

import app.imagecore.Image
import app.imagesource.DataSource

data class ImageFetchResult(
    val image: Image,
    val isSampled: Boolean,
    val dataSource: DataSource,
) : FetchResult
