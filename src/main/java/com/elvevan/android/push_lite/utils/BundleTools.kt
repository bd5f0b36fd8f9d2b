/*
 * Converts push payloads into Bundles whose values are all strings, either from a key-value map or
 * from a JSON string that may be plain or Base64-encoded. Every value is stored with putString, so
 * JSON numbers, booleans and nested objects arrive as their text. The JSON paths catch their parse
 * failures and return an empty Bundle instead.
 */
package com.elvevan.android.push_lite.utils

import android.os.Bundle
import android.util.Base64

import java.io.UnsupportedEncodingException

import org.json.JSONException
import org.json.JSONObject

object BundleTools {

    fun Map<String, String>.mapToBundle(): Bundle {
        val bundle = Bundle()
        entries.forEach {
            bundle.putString(it.key, it.value)
        }
        return bundle
    }

    fun dataToBundle(dataMap: Map<String, String>): Bundle {
        val bundle = Bundle()
        dataMap.forEach {
            // Only parsedData and enrichedData are decoded, and only when the same map carries
            // ednaEncodingMethod equal to BASE64; all other keys are copied unchanged.
            if (setOf("parsedData", "enrichedData").contains(it.key)) {
                val value = when (dataMap["ednaEncodingMethod"]) {
                    "BASE64" -> Base64.decode(it.value, Base64.DEFAULT).decodeToString()
                    else -> it.value
                }
                bundle.putString(it.key, value)
            } else {
                bundle.putString(it.key, it.value)

            }
        }
        return bundle
    }

    fun jsonStringToBundle(jsonString: String): Bundle {
        return try {
            val jsonObject = JSONObject(jsonString)
            return jsonObject.toBundle()
        } catch (e: JSONException) {
            Bundle()
        }
    }

    fun dataToBundle(dataString: String): Bundle {
        val bundle = jsonStringToBundle(dataString)
        // An empty result covers both invalid JSON and a valid empty object, so either case falls
        // through to the Base64 attempt. If that also fails, the caller gets an empty Bundle.
        return if (bundle.size() == 0) {
            return base64JsonStringToBundle(dataString)
        } else {
            bundle
        }
    }

    fun base64JsonStringToBundle(base64Str: String?): Bundle {
        return try {
            val decodedString = String(Base64.decode(base64Str, Base64.DEFAULT))
            JSONObject(decodedString).toBundle()
        } catch (e: UnsupportedEncodingException) {
            Bundle()
        } catch (e: JSONException) {
            Bundle()
        } catch (e: IllegalArgumentException) {
            Bundle()
        }
    }

    private fun JSONObject.toBundle(): Bundle {
        val bundle = Bundle()
        val iter = keys()
        while (iter.hasNext()) {
            val key = iter.next()
            val value: String = getString(key)
            bundle.putString(key, value)
        }
        return bundle
    }
}
