/*
 * Small helpers that read the package name and locale from a Context, plus a parser that flattens
 * a JSON object string into a String map.
 */
package com.elvevan.android.push_lite.utils

import android.content.Context

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

object CommonUtils {

    /**
     * Returns an empty string rather than null when applicationInfo is missing, so callers can
     * concatenate the result directly.
     */
    fun getPackageName(context: Context) = context.applicationInfo?.packageName ?: ""

    fun getCurrentLocale(context: Context) = context.resources?.configuration?.locale

    @Throws(JSONException::class)
    fun pushAddressToMap(jsonPushAddress: String): Map<String, String> {
        val jsonObject = JSONObject(jsonPushAddress)
        val map = HashMap<String, String>()
        val keysItr = jsonObject.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            val value = jsonObject.getString(key)
            map[key] = value
        }
        return map
    }

}
