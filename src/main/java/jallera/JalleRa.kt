/*
 * Pairs a url with an image url, compared by both strings.
 */
package jallera

data class JalleRa(val url: String, val imageUrl: String)
