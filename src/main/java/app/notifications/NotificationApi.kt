/*
 * Declares the Retrofit endpoints for notifications. Each endpoint returns an RxJava `Single`; the
 * aliased annotations stand for `GET`, `POST`, `Query` and `Body`.
 */
package app.notifications

import ru.lanlalix.features.notifications.data.NotificationResponseDto
import ru.lanlalix.features.notifications.data.NotificationsStateResponse
import io.reactivex.rxjava3.core.Single as m_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface NotificationApi {
    @f_2("v1/notifications")
    fun getNotifications(@t_2("page") page: Int, @t_2("size") size: Int): m_2<NotificationResponseDto>

    @o_2("v1/notifications/set-viewed")
    fun setViewed(@a_2 body: List<Long>): m_2<NotificationsStateResponse>

    @f_2("v1/notifications/search")
    fun searchNotifications(@t_2("keyword") keyword: String, @t_2("page") page: Int, @t_2("size") size: Int): m_2<NotificationResponseDto>

    @o_2("v1/notifications/set-viewed-all")
    fun setAllViewed(): m_2<NotificationsStateResponse>

    @f_2("v1/notifications/state")
    fun state(): m_2<NotificationsStateResponse>
}
