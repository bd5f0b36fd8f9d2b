package app.coroutine2

import app.coroutines.b0_2
import app.core.z0

class g_2(
    @JvmField val n: k,
    @JvmField val o: z0,
    @JvmField val l: Int
) : suspend (b0_2) -> Unit {
    // Collects the shared flow forever; the variant is handed on to the collector.
    override suspend fun invoke(p1: b0_2) {
        // Each invocation hands its collector a new, empty list.
        n.a.collect(f_2(ArrayList(), o, l))
    }
}
