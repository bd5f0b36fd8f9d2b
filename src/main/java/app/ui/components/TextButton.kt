package app.ui.components

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A button that shows [title] and calls [onClick]: filled when [primary], else outlined (the
 * courier rating's pair of "with tips" and "without tips" buttons).
 */
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    title: String,
    primary: Boolean,
    onClick: () -> Unit,
) {
    if (primary) {
        Button(onClick = onClick, modifier = modifier) { Text(title) }
    } else {
        OutlinedButton(onClick = onClick, modifier = modifier) { Text(title) }
    }
}
