package work;

import names.ClassData;

public abstract class CoroutineNames {

    /**
     * Class id of the continuation type in the experimental coroutines package.
     */
    public static final ClassData CONTINUATION_CLASS_ID = new ClassData("kotlin.coroutines.experimental.Continuation");
}
