/*
 * List item wrapping a JalleRa banner, identified by the banner's url.
 */
package app.model.alert

import app.ui.model.ListItem
import jallera.JalleRa

data class JalleRaModel(
    val banner: JalleRa
) : ListItem {
    override val id: String = banner.url
    override val self = this
}
