// Stand-in for the notifications endpoints of the app's backend server (see StandInBackend.kt):
// the signed-in user's notifications feed page by page, its search, marking notifications viewed
// one by one or all at once, and the unread count, over the seeded "notifications" array.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Registers the notifications endpoints (app.notifications.NotificationApi). Each notification of
 * the seed belongs to the user whose token is its "owner"; the rest of its fields are the app's
 * NotificationDto ("datetime" in ISO 8601). The feed is newest first. Every endpoint answers 401
 * without a known token.
 */
internal fun StandInBackend.notificationsRoutes() {
    /** The notifications of the request's user, newest first; null when the token is unknown. */
    fun notificationsOf(request: StandInBackend.Request): List<JsonObject>? =
        ownedBy(request, "notifications")?.sortedByDescending { it["datetime"].asString }

    /**
     * One page of [notifications] as NotificationResponseDto: "page" counts from 0 and "size"
     * notifications make a page (20 without it); each goes out without its owner.
     */
    fun page(request: StandInBackend.Request, notifications: List<JsonObject>): StandInBackend.Response {
        val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val size = request.query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val slice = notifications.drop(page * size).take(size).map(::withoutOwner)
        return StandInBackend.Response(
            200,
            mapOf(
                "content" to slice,
                "number" to page,
                "size" to size,
                "totalElements" to notifications.size,
                "totalPages" to (notifications.size + size - 1) / size
            )
        )
    }

    /** NotificationsStateResponse: how many of the user's notifications are not viewed yet. */
    fun state(notifications: List<JsonObject>) =
        StandInBackend.Response(200, mapOf("unviewedCount" to notifications.count { !it["isViewed"].asBoolean }))

    route("GET", "v1/notifications") { request ->
        val notifications = notificationsOf(request) ?: return@route unauthorized()
        page(request, notifications)
    }

    // The notifications whose title or body holds the keyword, ignoring case.
    route("GET", "v1/notifications/search") { request ->
        val notifications = notificationsOf(request) ?: return@route unauthorized()
        val keyword = request.query["keyword"].orEmpty().trim()
        page(request, notifications.filter { notification ->
            listOf("title", "body").any { notification[it]?.asString.orEmpty().contains(keyword, ignoreCase = true) }
        })
    }

    // The body is a JSON array of ids; the user's notifications among them become viewed, others
    // are left alone. 400 without an array body.
    route("POST", "v1/notifications/set-viewed") { request ->
        val notifications = notificationsOf(request) ?: return@route unauthorized()
        val body = request.body?.takeIf { it.isJsonArray }?.asJsonArray
            ?: return@route StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to "A list of ids is expected"))
        val ids = body.map { it.asLong }.toSet()
        notifications.filter { it["id"].asLong in ids }.forEach { it.add("isViewed", JsonPrimitive(true)) }
        state(notifications)
    }

    route("POST", "v1/notifications/set-viewed-all") { request ->
        val notifications = notificationsOf(request) ?: return@route unauthorized()
        notifications.forEach { it.add("isViewed", JsonPrimitive(true)) }
        state(notifications)
    }

    route("GET", "v1/notifications/state") { request ->
        val notifications = notificationsOf(request) ?: return@route unauthorized()
        state(notifications)
    }
}
