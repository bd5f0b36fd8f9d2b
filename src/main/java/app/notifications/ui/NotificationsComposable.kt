/*
 * Provides two composable lambdas, with kind choosing which one. Kind 0 passes a kind-1 instance
 * through i_2.c as the content of AppTheme.content. Kind 1 draws the disabled-system-notifications
 * message as clickable text whose settings part is underlined. Both follow the Compose skip rule:
 * when flags report no change and the composer is skipping, they jump to the group end. The click
 * action is a PairAction kept in the composer's remembered slot. It is rebuilt only when fragment
 * or context changes, or when nothing has been stored yet.
 */
package app.notifications.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.actions.PairAction
import app.delivery.ui.DeliveryScreens
import theme.AppTheme
import f0.c_2
import app.compose.effects.i_2
import ru.lanlalix.features.notifications.NotificationsFragment
import ru.lanlalix.recipient.R
import androidx.compose.ui.text.style.TextDecoration

class NotificationsComposable(
    val fragment: NotificationsFragment,
    val context: Context,
    val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(scope: Composer, flags: Int) {
        when (kind) {
            // Wraps the disabled-notifications text in the app theme.
            0 -> {
                val composer = scope
                val changed = flags
                // Bits 0–1 of flags carry the change state. A value of 2 means nothing changed, so
                // the composer may skip.
                val withBlock = (changed and 3) != 2
                val slot = changed and 1
                if (withBlock || !composer.skipping) {
                    AppTheme.content(
                        i_2.c(
                            -1345323565,
                            NotificationsComposable(fragment, context, 1),
                            composer
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = scope
                val changed = flags
                // This is the same skip check as in kind 0.
                val withBlock = (changed and 3) != 2
                val slot = changed and 1
                if (withBlock || !composer.skipping) {
                    val modifier: Modifier = c_2.v(Modifier, 12.5f, 9)
                    val builder = AnnotatedString.Builder()
                    val text = fragment.getString(R.string.push_system_notifications_disabled_text)
                    builder.append(text)
                    builder.append(" ")
                    // pushStyle returns the style's index, and popping that index in finally
                    // closes the underline span even if getString throws, so only the settings
                    // text is underlined.
                    val spanIndex = builder.pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                    try {
                        val settings = fragment.getString(R.string.push_system_notifications_disabled_settings)
                        builder.append(settings)
                    } finally {
                        builder.pop(spanIndex)
                    }
                    val annotated = builder.toAnnotatedString()
                    // Both changed calls always run, because the plain or operator does not
                    // short-circuit, so each one reads its slot in composition order.
                    val changedFragment = composer.changed(fragment)
                    val changedContext = composer.changed(context)
                    val myState = composer.rememberedValue()
                    var action = myState
                    // Composer.Empty in the remembered slot means nothing has been stored yet, as
                    // on the first composition.
                    if (changedFragment or changedContext || action === Composer.Empty) {
                        action = PairAction(9, fragment, context)
                        composer.updateRememberedValue(action)
                    }
                    // The remembered value is cast to a no-argument function for clickableText;
                    // the slot holds the PairAction stored above.
                    DeliveryScreens.clickableText(modifier, annotated, action as () -> Unit, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
