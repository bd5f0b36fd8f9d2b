/*
 * Shows the courier rating block in one of two forms chosen by CourierRatingModel.status. The
 * first is an interactive rating bar whose value decides which action buttons appear. The second
 * is a read-only bar that shows a rating already given. The interactive bar is an Android view
 * embedded via AndroidView, and its value is mirrored into a remembered Compose int state so the
 * buttons recompose on each tap. Ratings above 3 go to onTipsClick, with a second button to skip
 * tips. Ratings from 1 to 3 go straight to onWithoutTipsClick.
 */
package app.delivery.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.model.alert.CourierRatingModel
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.components.TextButton
import ru.lanlalix.domain.entity.order.rate.CourierRatingStatus
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdRatingBar

@Composable
fun CourierRatingSection(
    ratingModel: CourierRatingModel,
    onTipsClick: (Int) -> Unit,
    onWithoutTipsClick: (Int) -> Unit,
) {
    val status = ratingModel.status
    // Returning before Box reserves no padded space at all. By contrast, a status matching neither
    // branch below still leaves an empty padded box.
    if (status == CourierRatingStatus.Unavailable) {
        // Не показываем блок рейтинга
        return
    }
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 18.dp),
    ) {
        when (status) {
            CourierRatingStatus.Available -> {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Zero means nothing is picked yet. The state is remembered inside this
                    // branch, so leaving Available and coming back resets it to 0.
                    val ratingState = remember { mutableIntStateOf(0) }
                    Text(
                        text = stringResource(R.string.rate_courier_btn_text),
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalAppColors.current.colorAccent,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.title,
                    )
                    // Виджет выбора рейтинга
                    AndroidView(
                        factory = { context ->
                            DpdRatingBar(context).apply {
                                // These flags are set only once, when the view is created: the bar
                                // stays interactive and keeps its value after a tap.
                                setIndicator(false)
                                setClearAfterClick(false)
                                // The listener copies each new rating into ratingState. The update
                                // block then pushes ratingState back into the view on every
                                // recomposition, which keeps the view and the state in step.
                                ratingChangeListener = { rating -> ratingState.intValue = rating }
                                setup()
                            }
                        },
                        modifier = Modifier,
                        update = { ratingBar -> ratingBar.setRating(ratingState.intValue) },
                    )
                    // The buttons stay hidden until a rating above 0 has been picked.
                    AnimatedVisibility(visible = ratingState.intValue > 0) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.height(8.dp))
                            // The title and the action switch at the same threshold. Rating 4
                            // shows "Оставить чаевые" and calls onTipsClick(4), while rating 3
                            // shows "Подтвердить" and calls onWithoutTipsClick(3).
                            TextButton(
                                modifier = Modifier.widthIn(min = 256.dp),
                                title = if (ratingState.intValue > 3) "Оставить чаевые" else "Подтвердить",
                                primary = false,
                                onClick = {
                                    if (ratingState.intValue > 3) {
                                        onTipsClick(ratingState.intValue)
                                    } else {
                                        onWithoutTipsClick(ratingState.intValue)
                                    }
                                },
                            )
                            // This extra button appears only above 3. High ratings therefore offer
                            // both paths, while lower ratings offer only the confirm button, which
                            // already skips tips.
                            AnimatedVisibility(visible = ratingState.intValue > 3) {
                                Row {
                                    Spacer(modifier = Modifier.width(8.dp))
                                    TextButton(
                                        title = stringResource(R.string.rate_courier_without_tips_button_text),
                                        primary = true,
                                        onClick = { onWithoutTipsClick(ratingState.intValue) },
                                    )
                                }
                            }
                        }
                    }
                }
            }
            is CourierRatingStatus.Done -> {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.rate_courier_cell_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalAppColors.current.colorAccent,
                        textAlign = TextAlign.Center,
                        style = LocalAppTypography.current.title,
                    )
                    AndroidView(
                        factory = { context ->
                            DpdRatingBar(context).apply {
                                setIndicator(true) // Не позволяем изменить рейтинг
                                // The rating is read only when the view is first created. If
                                // status later carries a different rating while this branch stays
                                // composed, the view keeps showing the first value.
                                setRating(status.rating)
                            }
                        },
                        modifier = Modifier,
                    )
                }
            }
            else -> Unit
        }
    }
}
