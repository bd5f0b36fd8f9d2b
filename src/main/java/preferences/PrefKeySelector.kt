/*
 * Returns a fixed preferences key string chosen by the index given at construction and ignores the
 * property argument. Indices 0 to 2 select their own key, and any other index falls back to the
 * last key.
 */
package preferences

import app.parcel2.Attribute2

// Maps a stored property to its preferences key.
class PrefKeySelector(private val index: Int) : (Attribute2) -> String {

    override fun invoke(unused: Attribute2): String {
        return when (index) {
            0 -> "com.elvevan.push.xsubscriber.idprev"
            1 -> "com.elvevan.push.xsubscriber.id.typeprev"
            2 -> "com.elvevan.push.xsubscriber.id"
            else -> "com.elvevan.push.xsubscriber.id.type"
        }
    }

    companion object {
        val PREV_ID = PrefKeySelector(0)
        val PREV_ID_TYPE = PrefKeySelector(1)
        val ID = PrefKeySelector(2)
        val ID_TYPE = PrefKeySelector(3)
    }
}
