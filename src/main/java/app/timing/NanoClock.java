/*
 * Measures nanoseconds elapsed since this class loaded, using System.nanoTime as a monotonic
 * source.
 */
package app.timing;

public abstract class NanoClock {

    public static final int ZERO = 0;

    public static final long startNanos = System.nanoTime();

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
