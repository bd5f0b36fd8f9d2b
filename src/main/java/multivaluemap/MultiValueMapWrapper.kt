package multivaluemap

import v.b0_2
import v.f0_2
import v.k0_2

import java.util.NoSuchElementException

@JvmInline
value class MultiValueMapWrapper<V : Any>(val map: f0_2<Any?, Any?>) {

    /**
     * Removes and returns the most recently stored value, or null when there is none.
     */
    @Suppress("UNCHECKED_CAST")
    fun pop(): V? {
        // All values live under the null key, either alone or in a list.
        val value = map.g(null) ?: return null
        if (value is b0_2<*>) {
            if (value.h()) {
                throw NoSuchElementException("List is empty.")
            }
            val lastIndex = value.b - 1
            val last = value.f(lastIndex)
            value.k(lastIndex)
            val result = last as V
            // An emptied list drops the key entirely.
            if (value.h()) {
                map.k(null)
            }
            // A single remaining value is stored on its own instead of in a list.
            if (value.b == 1) {
                map.m(null, value.e())
            }
            return result
        }
        map.k(null)
        return value as V
    }

    /**
     * Collects all stored values into one list, unpacking stored lists.
     */
    @Suppress("UNCHECKED_CAST")
    fun flatten(): b0_2<V> {
        if (map.i()) {
            // An empty map returns k0_2.b rather than allocating a list.
            return k0_2.b as b0_2<V>
        }
        val result = b0_2<V>()
        val values = map.c
        val metadata = map.a
        // Groups run from 0 to size - 2; the final metadata word is not scanned.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slot = metadata[group]
                // Skips groups of eight slots that hold no value.
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // For the last group, group - lastIndex is 0, so 0.inv() ushr 31 is 1 and only
                    // 7 slots are read; earlier groups read all 8.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (j in 0 until slotCount) {
                        // A low byte below 0x80 marks an occupied slot.
                        if ((slot and 0xffL) < 0x80L) {
                            val value = values[(group shl 3) + j]
                            if (value is b0_2<*>) {
                                result.c(value as b0_2<V>)
                            } else {
                                result.a(value as V)
                            }
                        }
                        slot = slot shr 8
                    }
                    // A short final group ends the scan.
                    if (slotCount != 8) {
                        return result
                    }
                }
                if (group == lastIndex) {
                    return result
                }
                group++
            }
        }
        return result
    }

    override fun toString(): String = "MultiValueMap(map=" + map + ")"
}
