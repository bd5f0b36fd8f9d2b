/*
 * A subclass of c_2 that always passes 1 to its parent and ignores its constructor argument.
 */
package stacktrace;

import tq.c_2;

public final class IntegerTagWrapper extends c_2 {
    public IntegerTagWrapper(Object obj) {
        super(1);
    }
}
