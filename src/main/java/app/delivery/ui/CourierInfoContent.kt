/*
 * Lists every parcel in a ParcelsModel as three text lines: a numbered heading, a units hint, and
 * that parcel's dimensions and weight. courierInfoItem places the whole block into a lazy list as
 * a single item.
 */
package app.delivery.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.model.ParcelsModel

@Composable
internal fun CourierInfoContent(
    contractor: ParcelsModel
){
    AnimatedVisibility(
        visible = true, modifier = Modifier.fillMaxWidth()
    ) {
        Column {
            // When listParcels is null the loop is skipped and the Column stays empty. The index
            // is zero-based, so the heading adds 1 and the first parcel is shown as place 1.
            contractor.listParcels?.forEachIndexed { index, item ->
                with(item) {
                    Text(
                        text = "Габариты и вес места ${index + 1}:",
                        modifier = Modifier.padding(start = 54.dp),
                        style = LocalAppTypography.current.regularText,
                        color = LocalAppColors.current.colorPrimaryText
                    )
                    Text(
                        text = "(ДхШхВ см, кг)",
                        modifier = Modifier.padding(start = 54.dp),
                        style = LocalAppTypography.current.regularText,
                        color = LocalAppColors.current.colorPrimaryText
                    )
                    // Each blank field becomes "0". For example, length "30", blank width, height
                    // "10" and weight "2" render as "30x0x10 см, 2 кг". ifBlank also treats
                    // whitespace-only strings as blank.
                    Text(
                        text = "${length.ifBlank { "0" }}x${width.ifBlank { "0" }}x${height.ifBlank { "0" }} см, ${weight.ifBlank { "0" }} кг",
                        modifier = Modifier.padding(start = 54.dp),
                        style = LocalAppTypography.current.regularText,
                        color = LocalAppColors.current.colorPrimaryText
                    )
                    // Separates consecutive parcels, and also follows the last one.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }

    }
}

/**
 * All parcels go into one lazy item, so they compose and scroll as one unit rather than as
 * separate items.
 */
internal fun LazyListScope.courierInfoItem(contractor: ParcelsModel) {
    item {
        CourierInfoContent(contractor)
    }
}
