/*
 * OperationParam holding one boolean flag fixed at construction.
 */
package courier.tracking;

public final class BooleanParam implements OperationParam {
    public final boolean flag;

    public BooleanParam(boolean z) {
        this.flag = z;
    }
}
