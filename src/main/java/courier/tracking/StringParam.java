/*
 * OperationParam that carries a single string value, stored as given.
 */
package courier.tracking;

public final class StringParam implements OperationParam {
    public final String value;

    public StringParam(String str) {
        this.value = str;
    }
}
