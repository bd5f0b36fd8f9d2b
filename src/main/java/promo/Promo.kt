/*
 * Plain data holder for a promotion: its id, text, image, action link and whether it has been
 * viewed.
 */
package promo

import ru.lanlalix.domain.features.webview.UrlData

data class Promo(
    val id: Long,
    val title: String,
    val content: String,
    val imageUrl: String,
    val actionName: String,
    val actionLink: UrlData,
    val viewed: Boolean
)
