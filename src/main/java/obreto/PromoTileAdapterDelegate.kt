/*
 * Shows a PromoItem as a promo card, with PromoBindingInflater providing the layout and isTypeOf
 * claiming every PromoItem. bind loads the logo through ImageLoader and fills in the title,
 * content and button texts. It also wires the click and full-visibility callbacks, and unbind
 * clears both click listeners when the row is released.
 */
package obreto

import adapter.BaseDelegateAdapter
import ui.widget.ImageLoader
import promo.PromoItem
import ru.lanlalix.databinding.ItemPromoBinding

class PromoTileAdapterDelegate(
    private val imageLoader: ImageLoader,
    val onPromoActionClick: (PromoItem) -> Any?,
    private val onPromoCardsShown: (String) -> Any?,
) : BaseDelegateAdapter<ItemPromoBinding, PromoItem>(PromoBindingInflater) {

    /**
     * The promo id is this delegate's value for each item.
     */
    override fun getValue(item: PromoItem) = item.id

    override fun isTypeOf(item: Any) = item is PromoItem

    override fun ItemPromoBinding.bind(item: PromoItem) {
        with(this) {
            // The card's view id follows the promo id, converted with toInt.
            rootCard.id = item.id.toInt()

            imageLoader.load(
                url = item.imageUrl,
                imageView = promoLogo,
            )

            titleText.text = item.title
            contentText.text = item.content

            // The button and the whole card open the promo alike.
            promoButton.apply {
                text = item.buttonText
                setOnClickListener { onPromoActionClick(item) }
            }

            // A card wholly on screen counts as shown (its id goes to the callback).
            rootCard.apply {
                setOnClickListener { onPromoActionClick(item) }
                setVisibilityCallback { heightPercent, _, _, _ -> if (heightPercent == 100) onPromoCardsShown(item.id.toString()) }
            }
        }
    }

    /**
     * Only the click listeners are cleared here; bind sets new ones for the next item.
     */
    override fun unbind(vb: ItemPromoBinding) {
        vb.promoButton.setOnClickListener(null)
        vb.rootCard.setOnClickListener(null)
    }
}
