// Stand-in for the profile endpoints of the app's backend server (see StandInBackend.kt), beside
// its GET v1/profile: the profile change (profile2.ProfileApi's PUT v1/profile), the log out, the
// account's deletion and the deletion of a saved address, all on the seed's user that the
// request's token names.
package backend

import com.google.gson.JsonObject

/**
 * Registers the profile endpoints. PUT v1/profile takes a ChangeProfileRequest: its "pushEnabled"
 * is stored as the profile's "receivePushEnabled" (the key that ProfileDto reads), its other
 * fields under their own names, and answers the changed profile. POST v1/logout ends the token's
 * session; DELETE v1/profile/delete removes the user. DELETE v1/address/{id} (api.HttpClientProvider,
 * a path of ours: no first-commit file names one) removes that address from the profile's
 * "addresses", 404 when it holds none with the id. Each answers 401 without a known token.
 */
internal fun StandInBackend.profileRoutes() {
    route("PUT", "v1/profile") { request ->
        val profile = userFor(request)?.getAsJsonObject("profile") ?: return@route unauthorized()
        val change = request.body?.asJsonObject ?: JsonObject()
        for ((key, value) in change.entrySet()) {
            if (value.isJsonNull) continue
            profile.add(if (key == "pushEnabled") "receivePushEnabled" else key, value)
        }
        StandInBackend.Response(200, profile)
    }
    // The token stops working: the user keeps its profile but no longer answers to it.
    route("POST", "v1/logout") { request ->
        val user = userFor(request) ?: return@route unauthorized()
        user.addProperty("token", "")
        StandInBackend.Response(200, null)
    }
    route("DELETE", "v1/profile/delete") { request ->
        val user = userFor(request) ?: return@route unauthorized()
        data.getAsJsonArray("users").remove(user)
        StandInBackend.Response(200, null)
    }
    route("DELETE", "v1/address/{id}") { request ->
        val addresses = userFor(request)?.getAsJsonObject("profile")?.getAsJsonArray("addresses")
            ?: return@route unauthorized()
        val address = addresses.firstOrNull { it.asJsonObject["id"]?.asString == request.path["id"] }
            ?: return@route StandInBackend.Response(404, null)
        addresses.remove(address)
        StandInBackend.Response(200, null)
    }
}
