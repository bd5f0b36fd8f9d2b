/*
 * List item for a banner slot; its default id is built from location.
 */
package ads.yandex

import app.ui.model.ListItem

data class YandexBannerModel(
  val location: String,
  val adUnitId: String?,
  override val id: String = "yandex_banner_$location"
) : ListItem {
  override val self: YandexBannerModel = this
}
