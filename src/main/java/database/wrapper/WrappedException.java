/*
 * Unchecked exception that ties a failure to the QuerySource it came from, keeping the original
 * throwable as its cause.
 */
package database.wrapper;

public final class WrappedException extends RuntimeException {
    public final QuerySource source;
    public final Throwable cause;

    public WrappedException(QuerySource querySource, Throwable throwable) {
        super(throwable);
        this.source = querySource;
        this.cause = throwable;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
