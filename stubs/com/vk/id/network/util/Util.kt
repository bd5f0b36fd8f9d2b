// Stand-in for the VK ID SDK (not served here): the HTTP helpers of com.vk.id.network.util; it calls no network.
package com.vk.id.network.util

import com.vk.id.network.http.HttpResponse

/** Reads [response]: the stand-in reads nothing and returns Unit. */
fun b(response: HttpResponse): Any = Unit

/** Formats one header: the stand-in formats nothing and returns Unit. */
fun a(header: Map.Entry<String, List<String>>): Any = Unit
