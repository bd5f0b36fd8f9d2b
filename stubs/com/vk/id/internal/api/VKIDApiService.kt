// Stand-in for the VK ID SDK (not served here): the API service of com.vk.id.internal.api; it calls no network.
package com.vk.id.internal.api

import com.vk.id.network.http.HttpResponse

/** The SDK's calls to its servers. */
class VKIDApiService {
    companion object {
        /** Parses [response]: the stand-in parses nothing and returns Unit. */
        fun c(response: HttpResponse): Any = Unit

        /** Parses [response]: the stand-in parses nothing and returns Unit. */
        fun d(response: HttpResponse): Any = Unit
    }
}
