/*
 * Holds an ImageSource, its optional MIME type, and its DataSource.
 */
package app.image2

import app.imagesource.DataSource
import app.imagesource.ImageSource

data class SourceFetchResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult
