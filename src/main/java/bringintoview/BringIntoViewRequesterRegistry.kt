package bringintoview

import app.actions.r2_2

import c2.c_2

import gk.b_2

import multivaluemap.e_2

class BringIntoViewRequesterRegistry {
    /**
     * The [BringIntoViewRequesterNode]s currently attached to this registry.
     */
    val requesters = e_2(arrayOfNulls<BringIntoViewRequesterNode>(16))

    /**
     * Hands [coordinates] to every attached node in turn and suspends until each of them is done.
     */
    suspend fun bringIntoView(coordinates: c_2) {
        // Size and content are read once, so nodes attached during the loop are not visited.
        val content = requesters.b
        val size = requesters.d
        for (i in 0 until size) {
            b_2.a(content[i] as BringIntoViewRequesterNode, r2_2(coordinates, 26))
        }
    }
}
