/*
 * Inflates the inline banner item binding through the generic BindingInflater contract and keeps
 * one shared instance as INFLATER.
 */
package ads.yandex

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.BindingInflater
import ru.lanlalix.databinding.ItemYandexInlineBannerBinding

class BannerInflater : BindingInflater<LayoutInflater, ViewGroup?, Boolean, ItemYandexInlineBannerBinding> {

  override operator fun invoke(
    inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean
  ): ItemYandexInlineBannerBinding = ItemYandexInlineBannerBinding.inflate(inflater, parent, attach)

  companion object {
    // The inflater holds no state, so one instance can serve every caller.
    val INFLATER = BannerInflater()
  }
}
