/*
 * getContent reuses the content of the entry found in cache for a key when that entry's index and
 * content type still match. It creates that content lazily on first use. Otherwise it builds a new
 * entry for the key, stores it in cache and returns its content. getContentType answers from the
 * cached entry first and then falls back to the item provider.
 */
package app.ui.compose2

import app.actions.g0_2
import app.ui.compose.l2_2
import h0.j
import app.ui.compose2.q_2
import lp.m_2
import app.compose.effects.d_2
import saveable.b_2
import v.f0_2

class ComposableCache(
    val stateHolder: b_2,
    val itemProvider: l2_2
) {
    val cache = f0_2<Any, q_2>()

    // Reuses the cached content while the index and content type of the key are unchanged.
    fun getContent(index: Int, key: Any, contentType: Any?): m_2 {
        val cached = cache.g(key)
        if (cached != null && cached.c == index && cached.b == contentType) {
            var content = cached.d
            if (content == null) {
                content = d_2(818252804, true, g0_2(6, cached.e, cached))
                cached.d = content
            }
            return content
        }
        val created = q_2(this, index, key, contentType)
        cache.m(key, created)
        val content = created.d
        if (content == null) {
            return d_2(818252804, true, g0_2(6, this, created)).also { created.d = it }
        }
        return content
    }

    fun getContentType(key: Any?): Any? {
        if (key != null) {
            val cached = cache.g(key)
            if (cached != null) {
                return cached.b
            }
            val provider = itemProvider.invoke() as j
            val index = provider.d.a(key)
            // When the provider yields -1 for the key, null is returned.
            if (index != -1) {
                return provider.b(index)
            }
        }
        return null
    }
}
