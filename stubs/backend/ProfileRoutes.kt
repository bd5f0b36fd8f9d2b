// Stand-in for the profile endpoints of the app's backend server (see StandInBackend.kt), beside
// its GET v1/profile: the profile change (profile2.ProfileApi's PUT v1/profile), the log out, the
// account's deletion and the saving and deletion of a saved address, all on the seed's user that
// the request's token names.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Registers the profile endpoints. PUT v1/profile takes a ChangeProfileRequest: its "pushEnabled"
 * is stored as the profile's "receivePushEnabled" (the key that ProfileDto reads), its other
 * fields under their own names, and answers the changed profile. POST v1/logout ends the token's
 * session; DELETE v1/profile/delete removes the user. DELETE v1/address/{id} (api.HttpClientProvider,
 * a path of ours: no first-commit file names one) removes that address from the profile's
 * "addresses", 404 when it holds none with the id. POST v1/address (api.HttpClientProvider, also
 * a path of ours) stores a UserAddressRequest there under the AddressDto keys: a new address
 * (id "a" and the next number) or, given the id of a saved one, in its place; its short text is
 * the address after its first comma (the city); a primary one makes the others not primary; 400
 * without an address. GET v1/address/geocode (ours too) answers the SuggestAddressDto of the
 * address nearest to lat,lon among the seed's departments and the user's saved addresses (the
 * places with coordinates), within `radius` metres, one without an address when none is. Each
 * answers 401 without a known token.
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
    route("POST", "v1/address") { request ->
        val addresses = userFor(request)?.getAsJsonObject("profile")?.getAsJsonArray("addresses")
            ?: return@route unauthorized()
        val body = request.body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val text = body["addressString"]?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
            ?: return@route StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to "No address given"))
        val old = addresses.firstOrNull { it.asJsonObject["id"]?.asString == body["id"]?.takeIf { id -> !id.isJsonNull }?.asString }
        val id = old?.asJsonObject?.get("id")?.asString
            ?: "a" + ((addresses.mapNotNull { it.asJsonObject["id"]?.asString?.removePrefix("a")?.toIntOrNull() }.maxOrNull() ?: 0) + 1)
        val address = JsonObject().apply {
            addProperty("id", id)
            for (key in listOf("addressType", "addressNote", "entrance", "entryCode")) addProperty(key, body[key]?.takeIf { !it.isJsonNull }?.asString.orEmpty())
            addProperty("addressString", text)
            addProperty("addressShort", text.substringAfter(',').trim())
            addProperty("floor", body["floor"]?.takeIf { !it.isJsonNull }?.asString.orEmpty())
            addProperty("isPrimary", body["isPrimary"]?.takeIf { !it.isJsonNull }?.asBoolean == true)
        }
        if (address["isPrimary"].asBoolean) addresses.forEach { it.asJsonObject.addProperty("isPrimary", false) }
        if (old != null) addresses.set(addresses.indexOf(old), address) else addresses.add(address)
        StandInBackend.Response(200, null)
    }
    route("GET", "v1/address/geocode") { request ->
        val profile = userFor(request)?.getAsJsonObject("profile") ?: return@route unauthorized()
        val lat = request.query["lat"]?.toDoubleOrNull() ?: return@route StandInBackend.Response(400, null)
        val lon = request.query["lon"]?.toDoubleOrNull() ?: return@route StandInBackend.Response(400, null)
        val radius = request.query["radius"]?.toDoubleOrNull() ?: 300.0
        fun JsonObject.place(text: String, latKey: String, lonKey: String) =
            Triple(get(text)?.asString, get(latKey)?.asDouble, get(lonKey)?.asDouble)
        val places = data.getAsJsonArray("departments").map { it.asJsonObject.place("address", "lat", "lon") } +
            (profile.getAsJsonArray("addresses") ?: JsonArray()).map { it.asJsonObject.place("addressString", "latitude", "longitude") }
        // Metres on a sphere of the Earth's radius, near enough over a city.
        fun metres(place: Triple<String?, Double?, Double?>) = 6_371_000 * Math.toRadians(1.0) *
            Math.hypot(place.second!! - lat, (place.third!! - lon) * Math.cos(Math.toRadians(lat)))
        val nearest = places.filter { it.first != null && it.second != null && it.third != null }
            .minByOrNull(::metres)?.takeIf { metres(it) <= radius }
        // No address here is an answer without one, which the app's map reads as an empty address.
        StandInBackend.Response(200, mapOf("address" to nearest?.first))
    }
}
