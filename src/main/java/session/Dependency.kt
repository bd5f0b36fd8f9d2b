package session

import gf.j
import app.semaphore.c_2

/**
 * The subscriber is mutable and part of equals and hashCode. Changing it moves the object's hash.
 */
data class Dependency(
    val mutex: c_2,
    var subscriber: j? = null
)
