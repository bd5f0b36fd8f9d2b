/*
 * Retrofit interface with two suspending POST calls: one registers a push token, and one sends a
 * notifications request as the body.
 */
package push.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.lanlalix.features.push.data.dto.NotificationsRequestDto
import ru.lanlalix.features.push.data.dto.PushTokenRequest

interface PushApi {

    @POST("v1/push-register")
    suspend fun registerPushToken(@Body request: PushTokenRequest)

    @POST("v1/notifications")
    suspend fun postNotifications(@Body request: NotificationsRequestDto)
}
