package supportapi

import retrofit2.http.GET
import retrofit2.http.Header
import ru.lanlalix.features.support.model.dto.SupportContactDto

/**
 * The support endpoint that SupportContactsLoader calls: the ways to reach customer support. The
 * loader passes the stored USER_TOKEN itself, so it goes in the "Token" header here.
 */
interface ReviewService {
    /** The support contacts (GET v1/support/contacts), in the order the support dialog lists them. */
    @GET("v1/support/contacts")
    suspend fun getContacts(@Header("Token") token: String): List<SupportContactDto>
}
