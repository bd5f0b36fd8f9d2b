/*
 * Wraps an optional NetworkResponse; toString always prints request as null.
 */
package app.network

data class ReadResult(
    val response: NetworkResponse?
) {
    override fun toString(): String = "ReadResult(request=null, response=$response)"
}
