// Stand-in for the tips SDK's payment server (ru/velrovio/sdk/network/TipsApi), which can't be had
// here: routes of the backend stand-in (see StandInBackend.kt) below tipsServerUrl, which the app's
// manifest meta-data ru.velrovio.sdk.serverUrl names in a test. It is a billing service, so it
// DECLINES every tip (402, the SDK's BasicError); each tip tried is kept on its layout.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The tips SDK's payment server's base URL, below the stand-in's. */
val StandInBackend.tipsServerUrl: String get() = baseUrl + "tips/"

/**
 * Registers the tips server's endpoints. A layout is a record of the seed's `tipsLayouts`: its
 * `id` (the app's `tipsLayoutId` of an order), the receiver's `name`, the tip `presets` in roubles
 * and the service's `feePercent`. Answers are the SDK's BasicResponse (`succeed`, `errors`, `code`,
 * `data`); errors are BasicError bodies with their HTTP status.
 */
internal fun StandInBackend.tipsRoutes() {
    fun JsonObject.text(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
    fun error(status: Int, message: String) =
        StandInBackend.Response(status, mapOf("succeed" to false, "errors" to listOf(message), "code" to status))
    fun layout(id: String?): JsonObject? =
        data.getAsJsonArray("tipsLayouts")?.map { it.asJsonObject }?.firstOrNull { it.text("id") == id }

    // PublicIdData: the receiver, the presets and the page's settings (fee, terms' links).
    route("GET", "tips/v1/public-id/{publicId}") { request ->
        val layout = layout(request.path["publicId"]) ?: return@route error(404, "Страница чаевых не найдена")
        val id = layout.text("id")
        StandInBackend.Response(200, mapOf(
            "succeed" to true, "errors" to emptyList<String>(), "code" to 0,
            "data" to mapOf(
                "name" to layout.text("name"),
                "presets" to layout.getAsJsonArray("presets"),
                "paymentPage" to mapOf(
                    "feePercent" to layout["feePercent"]?.asDouble,
                    "termsUrl" to "${tipsServerUrl}terms/$id",
                    "privacyUrl" to "${tipsServerUrl}privacy/$id",
                    "offerUrl" to "${tipsServerUrl}offer/$id",
                ),
            ),
        ))
    }

    // A tip (PaymentInfoData, by the query's payType): one without an amount is a 400; any other
    // is kept on the layout as DECLINED and declined with a 402.
    route("POST", "tips/v1/pay/{publicId}") { request ->
        val layout = layout(request.path["publicId"]) ?: return@route error(404, "Страница чаевых не найдена")
        val tip = request.body?.takeIf { it.isJsonObject }?.asJsonObject ?: return@route error(400, "Нет данных платежа")
        val amount = tip.text("amount")?.toDoubleOrNull() ?: 0.0
        if (amount <= 0) return@route error(400, "Укажите сумму чаевых")
        val tips = layout.getAsJsonArray("tips") ?: JsonArray().also { layout.add("tips", it) }
        tips.add(tip.deepCopy().apply {
            addProperty("payType", request.query["payType"])
            addProperty("status", "DECLINED")
        })
        error(402, "Платёж отклонён")
    }
}
