package app.logging

import ht.f_2

object Logger2 {

    /**
     * Every message goes out with the same fixed first argument and no throwable.
     */
    fun log(message: String) {
        f_2.a.j(4, message, null)
    }
}
