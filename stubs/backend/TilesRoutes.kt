// Stand-in for the tiles, promos and web pages of the app's backend server (see StandInBackend.kt):
// each orders tab's tiles with their counts, the orders behind an orders tile, the promos behind a
// promo tile, and the pages that the in-app web view opens, all computed from the seed's "tiles",
// "orders", "promos" and "pages". No file names these paths: they are this project's own.
package backend

import com.google.gson.JsonObject

/**
 * Registers the tiles endpoints (app.tiles.TilesApi) and the web pages. A tile of the seed names
 * its category (ORDERS or PROMO), its type and its list's address ("url", under /api/): an orders
 * tile's type says which of the user's orders it lists (PAY_ORDER: those whose payment is due,
 * RATE_COURIER: those whose courier may be rated, RETURN_ORDER: those that may be returned), a
 * promo tile's type is the category of its promos. Every endpoint but the pages answers 401
 * without a known token.
 */
internal fun StandInBackend.tilesRoutes() {
    val tiles = data.getAsJsonObject("tiles")

    /** The seed's tiles of every tab. */
    fun allTiles(): List<JsonObject> = tiles.entrySet().flatMap { (_, list) -> list.asJsonArray.map { it.asJsonObject } }

    /** The user's orders that an orders tile of [type] lists; null when the token is unknown. */
    fun ordersOf(request: StandInBackend.Request, type: String): List<JsonObject>? =
        ownedBy(request, "orders")?.filter { order ->
            when (type) {
                "PAY_ORDER" -> order["paymentStatus"]?.asString in setOf("REQUIRED", "AVAILABLE", "PENDING")
                "RATE_COURIER" -> order["courierRatingStatus"]?.asString == "AVAILABLE"
                "RETURN_ORDER" -> order["returnStatus"]?.asString == "AVAILABLE"
                else -> false
            }
        }

    /**
     * The promos that the query asks for: the one named by "promoId", else those of the category
     * "categoryId", else all. A promo's page on this server ("actionLink" starting with /) goes out
     * as a full address on it.
     */
    fun promosFor(request: StandInBackend.Request): List<JsonObject> {
        val promoId = request.query["promoId"]
        val categoryId = request.query["categoryId"]
        val host = baseUrl.removeSuffix("/api/")
        return data.getAsJsonArray("promos").map { it.asJsonObject }
            .filter { promo ->
                when {
                    promoId != null -> promo["id"].asString == promoId
                    categoryId != null -> promo["category"].asString == categoryId
                    else -> true
                }
            }
            .map { promo ->
                promo.deepCopy().apply {
                    remove("category")
                    val link = get("actionLink").asString
                    if (link.startsWith("/")) addProperty("actionLink", host + link)
                }
            }
    }

    // The tiles above each tab: the seed's "tiles" holds a list per tab (delivery, sending,
    // archive); each goes out with its count, the orders or promos its list holds.
    for (tab in listOf("delivery", "sending", "archive")) {
        route("GET", "v1/tiles/$tab") { request ->
            userFor(request) ?: return@route unauthorized()
            val counted = tiles.getAsJsonArray(tab)?.map { element ->
                element.asJsonObject.deepCopy().apply {
                    val type = get("type").asString
                    val count = if (get("category").asString == "ORDERS") {
                        ordersOf(request, type)!!.size
                    } else {
                        data.getAsJsonArray("promos").count { it.asJsonObject["category"].asString == type }
                    }
                    addProperty("contentCount", count.toString())
                    addProperty("intValue", count)
                }
            }
            StandInBackend.Response(200, counted ?: emptyList<Any>())
        }
    }

    // An orders tile's list (ObreToResponseDto), page by page: "page" counts from 0, "size"
    // orders make a page (10 without it). Its title is the tile's.
    route("GET", "v1/tiles/{type}/orders") { request ->
        val type = request.path.getValue("type")
        val orders = ordersOf(request, type) ?: return@route unauthorized()
        val page = request.query["page"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val size = request.query["size"]?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val title = allTiles().firstOrNull { it["type"].asString == type }?.get("title")?.asString
        val slice = orders.drop(page * size).take(size).map { order ->
            mapOf("id" to order["id"].asString, "track" to order["track"].asString, "name" to order["name"].asString, "senderName" to order["senderName"].asString)
        }
        StandInBackend.Response(
            200,
            mapOf(
                "params" to mapOf("title" to title),
                "content" to slice,
                "number" to page,
                "size" to size,
                "totalElements" to orders.size,
                "totalPages" to maxOf(1, (orders.size + size - 1) / size)
            )
        )
    }

    // Promos (PromosResponseDto), one page: a promo tile's list, or the promo screen's promo or
    // category. The title is the promo tile's of that category, or the one promo's.
    route("GET", "v1/promos") { request ->
        userFor(request) ?: return@route unauthorized()
        val promos = promosFor(request)
        val title = request.query["categoryId"]?.let { category -> allTiles().firstOrNull { it["type"].asString == category }?.get("title")?.asString }
            ?: promos.singleOrNull()?.get("title")?.asString
        StandInBackend.Response(
            200,
            mapOf(
                "params" to mapOf("title" to title),
                "content" to promos,
                "number" to 0,
                "size" to promos.size,
                "totalElements" to promos.size,
                "totalPages" to 1
            )
        )
    }

    // The web pages (the terms of use, a promo's page): the seed's "pages" by name, as HTML with
    // their title and text. A browser opens them, so they need no token.
    route("GET", "pages/{name}") { request ->
        val page = data.getAsJsonObject("pages").getAsJsonObject(request.path.getValue("name"))
            ?: return@route StandInBackend.Response(404, mapOf("code" to "NOT_FOUND", "message" to "No such page"))
        val title = page["title"].asString
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
            "<body><h1>$title</h1><p>${page["text"].asString}</p></body></html>"
        StandInBackend.Response(200, html, "text/html; charset=utf-8")
    }
}
