package orderdetailtwo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The heading over the order data screen's rows: the screen's name, as the first screen's
 * "ДАННЫЕ ЗАКАЗА" button that opens it calls it.
 */
@Composable
fun OrderDetailTwoHeader() {
    Text(
        text = "Данные заказа",
        modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.background)
            .padding(horizontal = 18.dp, vertical = 13.dp),
        color = LocalAppColors.current.primaryText,
        style = LocalAppTypography.current.headerText
    )
}
