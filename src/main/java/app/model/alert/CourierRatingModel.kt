package app.model.alert

import app.ui.model.ListItem
import ru.lanlalix.domain.entity.order.rate.CourierRatingStatus

/**
 * Модель, которая отвечает за отображение рейтинга курьера для отзыва.
 *
 * @property status Статус оценки курьера.
 */
class CourierRatingModel(val status: CourierRatingStatus) : ListItem {

    /**
     * Not a data class, so the id is this instance; equal statuses still differ.
     */
    override val id = this

    override val self = this
}
