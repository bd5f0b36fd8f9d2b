/*
 * Five stateless OperationParam constants; since the class has no fields, callers can only tell
 * them apart by reference, for example option == confirmOption.
 */
package courier.tracking;

public final class OperationsChangeOption implements OperationParam {
    public static final OperationsChangeOption cancelOption = new OperationsChangeOption();
    public static final OperationsChangeOption confirmOption = new OperationsChangeOption();
    public static final OperationsChangeOption defaultOption = new OperationsChangeOption();
    public static final OperationsChangeOption noneOption = new OperationsChangeOption();
    public static final OperationsChangeOption rejectOption = new OperationsChangeOption();
}
