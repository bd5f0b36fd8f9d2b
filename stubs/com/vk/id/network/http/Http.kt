// Stand-in for the VK ID SDK (not served here): the HTTP types of com.vk.id.network.http; it calls no network.
package com.vk.id.network.http

/** A response of the SDK's HTTP client. The stand-in makes no requests, so nothing makes one. */
class HttpResponse

/** Builds request URLs. */
object UrlBuilder {
    /** Formats one query parameter: the stand-in formats nothing and returns Unit. */
    fun a(entry: Map.Entry<*, *>): Any = Unit
}
