/*
 * Loads the sending configuration with one suspending call and maps it into SendingData. Each of
 * the four blocks is converted through toBlock, and the optional jalleRa entry is built
 * separately.
 */
package send.info

import app.sending.SendingBlock
import app.sending.SendingData
import jallera.JalleRa
import ru.lanlalix.data.JalleRaDto
import ru.lanlalix.features.send.data.dto.SendingBlockDto
import send.remote.ConfigProvider

class SendingInfoLoader(
    private val api: ConfigProvider
) {
    companion object {

        @JvmStatic
        fun toBlock(dto: SendingBlockDto?): SendingBlock? {
            return dto?.let {
                SendingBlock(
                    title = it.title ?: "",
                    description = it.description ?: "",
                    imageUrl = it.imageUrl,
                    url = it.url ?: ""
                )
            }
        }
    }

    suspend fun load(): SendingData {
        val info = api.getSending()

        val personal = toBlock(info.person)
        val business = toBlock(info.business)
        val resending = toBlock(info.transportation)
        val sending = toBlock(info.sending)

        val giftDto: JalleRaDto? = info.jalleRa
        val linkUrl = giftDto?.url
        val imageUrl = giftDto?.imageUrl

        // The gift is kept only when both url and imageUrl are present. For example, a set url
        // with a null imageUrl gives jalleRa = null.
        val jalleRa: JalleRa? = if (giftDto == null || linkUrl == null || imageUrl == null) {
            null
        } else {
            JalleRa(url = linkUrl, imageUrl = imageUrl)
        }

        return SendingData(
            person = personal,
            business = business,
            transportation = resending,
            sending = sending,
            jalleRa = jalleRa
        )
    }
}
