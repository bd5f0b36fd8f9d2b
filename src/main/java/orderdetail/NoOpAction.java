package orderdetail;

/**
 * Shared instance whose invoke has no side effects and only returns kotlin.Unit.INSTANCE.
 */
public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
