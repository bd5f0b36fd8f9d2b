/*
 * Holds the fully qualified Kotlin name of the experimental coroutine Continuation type.
 */
package work;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class CoroutineNames {

    public static final FqName CONTINUATION_CLASS_ID = new FqName("kotlin.coroutines.experimental.Continuation");
}
