/*
 * Pairs a coroutine Mutex with an optional, reassignable subscriber that defaults to null.
 */
package session

import gf.j
import kotlinx.coroutines.sync.Mutex

data class Dependency(
    val mutex: Mutex,
    var subscriber: j? = null
)
