// Stand-in for the send-a-parcel info of the app's backend server (see StandInBackend.kt): the
// send screen's blocks from the seed's "sending". No file names this path: it is this project's own.
package backend

/**
 * Registers GET v1/sending/info (send.remote.ConfigProvider.getSending): the seed's "sending" as
 * SendingResponse (person, business, transportation and sending blocks, each a title, description,
 * image and page address; absent blocks go out as null). A block's page on this server (an address
 * starting with /, one of the seed's "pages") goes out as a full address on it. 401 without a known
 * token.
 */
internal fun StandInBackend.sendingRoutes() {
    route("GET", "v1/sending/info") { request ->
        userFor(request) ?: return@route unauthorized()
        val host = baseUrl.removeSuffix("/api/")
        val sending = data.getAsJsonObject("sending").deepCopy()
        for ((_, block) in sending.entrySet()) {
            val url = block.asJsonObject["url"]?.asString ?: continue
            if (url.startsWith("/")) block.asJsonObject.addProperty("url", host + url)
        }
        StandInBackend.Response(200, sending)
    }
}
