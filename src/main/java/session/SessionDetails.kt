/*
 * Immutable holder for one session identifier, with equality based on its value.
 */
package session

data class SessionDetails(
    val sessionId: String
)
