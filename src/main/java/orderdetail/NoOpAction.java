package orderdetail;

/**
 * Shared instance whose invoke has no side effects and only returns wo.z_2.a.
 */
public final class NoOpAction implements lp.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return wo.z_2.a;
    }
}
