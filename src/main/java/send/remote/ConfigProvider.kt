package send.remote

import retrofit2.http.GET
import ru.lanlalix.features.send.data.dto.SendingResponse

/** The send-a-parcel endpoint that SendingInfoLoader reads: the send screen's blocks and banner. */
interface ConfigProvider {
    /** The sending info (GET v1/sending/info): the person, business, transportation and sending blocks. */
    @GET("v1/sending/info")
    suspend fun getSending(): SendingResponse
}
