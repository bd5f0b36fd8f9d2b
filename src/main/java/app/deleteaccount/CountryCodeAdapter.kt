/*
 * Fills each row of a country-code list with the country's flag, its name and its codes joined by
 * spaces, so ["+7", "+8"] shows as "+7 +8". Both padding sizes are read once from dimension
 * resources when the adapter is built.
 */
package app.deleteaccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import ru.lanlalix.databinding.ItemCountryCodeBinding
import ru.lanlalix.features.auth.phone.model.CountryCode
import ru.lanlalix.recipient.R
import ui.widget.ImageLoader

/**
 * Адаптер для списка кодов телефонов с флагами и описанием.
 */
internal class CountryCodeAdapter(
    context: Context,
    private val countryCodes: List<CountryCode>,
    private val imageLoader: ImageLoader
) : ArrayAdapter<CountryCode>(context, R.layout.item_country_code, countryCodes) {

    private val defaultPadding: Int = context.resources.getDimensionPixelSize(R.dimen.default_padding)
    private val smallPadding: Int = context.resources.getDimensionPixelSize(R.dimen.small_padding)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is rebound rather than inflated. A new row is inflated without attaching
        // it, because the list adds it to the parent itself.
        val binding = if (convertView == null) {
            run {
                val inflater = LayoutInflater.from(context)
                ItemCountryCodeBinding.inflate(inflater, parent, false)
            }
        } else {
            ItemCountryCodeBinding.bind(convertView)
        }.apply {
            // With no item, the row is returned as it was, so a recycled row keeps its earlier
            // content.
            val countryCode: CountryCode = getItem(position) ?: return@apply
            imageLoader.load(countryCode.imageUrl, flagImage)
            name.text = countryCode.countryName
            code.text = countryCode.codes.joinToString(" ")
            root.apply {
                // With three codes, row 0 gets default top and small bottom padding, row 1 gets
                // small padding on both sides, and row 2 gets small top and default bottom
                // padding. A single row gets default padding on both sides. Left and right padding
                // are kept.
                val newPaddingTop =
                    if (position == 0) defaultPadding else smallPadding
                val newPaddingBottom =
                    if (position == countryCodes.lastIndex) defaultPadding else smallPadding
                setPadding(paddingLeft, newPaddingTop, paddingRight, newPaddingBottom)
            }
        }

        return binding.root
    }
}
