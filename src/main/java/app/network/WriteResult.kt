/*
 * Data holder for an optional NetworkResponse, with data-class equality and copy.
 */
package app.network

data class WriteResult(
    val response: NetworkResponse?
)
