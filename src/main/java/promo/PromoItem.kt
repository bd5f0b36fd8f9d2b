package promo

import ru.lanlalix.domain.features.webview.UrlData

/**
 * A promo as its card shows it (obreto.PromoTileAdapterDelegate): the picture at [imageUrl], the
 * [title] and [content] texts and the button's [buttonText]. A tap opens [urlData]: in the app's
 * web view, or in another app when the link is an external one.
 */
data class PromoItem(
    val id: Long,
    val title: String,
    val content: String,
    val imageUrl: String,
    val buttonText: String,
    val urlData: UrlData,
)
