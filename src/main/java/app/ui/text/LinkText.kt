package app.ui.text

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/** [text] with a link in it; a tap on it calls [onClick]. */
@Composable
fun LinkText(modifier: Modifier, text: AnnotatedString, onClick: () -> Unit) {
    Text(text, modifier.clickable(onClick = onClick))
}
