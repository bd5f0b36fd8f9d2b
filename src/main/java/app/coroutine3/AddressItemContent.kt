/*
 * Renders one item of a lazy list by index. When variant is 0, the item is read as a URL string
 * and drawn as a photo item with the same drawable passed twice. For any other variant, the item
 * is read as an AddressModel and drawn as a clickable item whose body is AddressItemBody. Both
 * branches follow the same order: fold the index check into the changed flags, decide from the
 * flags whether to emit content, build or reuse a click handler keyed on onClick and the item,
 * then call the shared component. If items holds the wrong type for the variant, the cast throws
 * ClassCastException.
 */
package app.coroutine3

import app.actions.AddressItemBody
import app.actions.CallbackLambda
import app.address2.AddressClickLambda
import app.phone.ui.CommonComponents
import app.ui.ListItems
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import ru.lanlalix.recipient.R

/**
 * Item content of lazy lists: photos when [variant] is 0, addresses otherwise.
 */
class AddressItemContent(
    val items: List<*>,
    val variant: Int,
    val onClick: Function1<*, *>
) : (h0.c_2, Int, androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * index must lie within items, or the lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(scope: h0.c_2, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (variant) {
            0 -> {
                var flags = changed
                // Marks whether the index changed since the last composition
                if (flags and 0x30 == 0) {
                    flags = flags or if ((composer as h1.s_2).d(index)) 32 else 16
                }
                // 0x91 is 145 (128+16+1), so this is false only when bits 128 and 16 are set and
                // bit 1 is clear. For example, changed 144 gives 144 and takes the else branch,
                // while changed 0 with d(index) false gives 16 and draws the photo.
                val shouldCompose = flags and 0x91 != 144
                // Only the lowest bit of the flags is passed on to R.
                val forced = flags and 1
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(forced, shouldCompose)) {
                    val url = items[index] as String
                    val modifier = a2.g_2.b(
                        f0.c_2.x(f0.a2_2.o(w1.m_2.b, 380f), 0.0f, 0.0f, 10f, 0.0f, 11),
                        l0.f_2.a(5)
                    )
                    val firstImage = a.a_2.f(R.drawable.ic_photo_point, composerImpl, 0)
                    val secondImage = a.a_2.f(R.drawable.ic_photo_point, composerImpl, 0)
                    val callback = onClick
                    // Boolean or does not short-circuit, so both f calls run on every composition.
                    val inputsChanged = composerImpl.f(callback) or composerImpl.f(url)
                    // Reuses the remembered click handler unless its inputs changed
                    var clickHandler = composerImpl.O()
                    if (inputsChanged || clickHandler == h1.n_2.a) {
                        clickHandler = CallbackLambda(19, callback, url)
                        composerImpl.k0(clickHandler)
                    }
                    CommonComponents.PhotoItem(
                        url,
                        modifier,
                        firstImage,
                        secondImage,
                        clickHandler as Function1<*, *>,
                        composerImpl
                    )
                } else {
                    composerImpl.U()
                }
            }
            else -> {
                var flags = changed
                // Marks whether the index changed since the last composition
                if (flags and 0x30 == 0) {
                    flags = flags or if ((composer as h1.s_2).d(index)) 32 else 16
                }
                val shouldCompose = flags and 0x91 != 144
                val forced = flags and 1
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(forced, shouldCompose)) {
                    val model = items[index] as AddressModel
                    // The first argument of ClickableItem is false for the selected address and
                    // true for every other one.
                    val enabled = !model.isSelected
                    val callback = onClick
                    // The callback is checked with f, but the model is checked with h.
                    val inputsChanged = composerImpl.f(callback) or composerImpl.h(model)
                    // Reuses the remembered click handler unless its inputs changed
                    var clickHandler = composerImpl.O()
                    if (inputsChanged || clickHandler == h1.n_2.a) {
                        clickHandler = AddressClickLambda(callback, model, 0)
                        composerImpl.k0(clickHandler)
                    }
                    ListItems.ClickableItem(
                        enabled,
                        0.0f,
                        clickHandler as () -> Unit,
                        p1.i_2.c(335944339, AddressItemBody(callback, model), composerImpl),
                        composerImpl,
                        3072
                    )
                } else {
                    composerImpl.U()
                }
            }
        }
    }
}
