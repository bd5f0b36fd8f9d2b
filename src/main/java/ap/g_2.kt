package ap

import kotlin.coroutines.CoroutineContext

/** The coroutine context's element key, kotlin.coroutines.CoroutineContext.Key. */
typealias g_2 = CoroutineContext.Key<CoroutineContext.Element>
