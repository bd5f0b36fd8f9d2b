package app.state;

/**
 * A value handed on to a callback together with the mode in which the receiver applies it. The
 * sender sets the mode before it passes the holder on (SwitchLambda kind 0 sets mode 4); a new
 * holder starts in mode 0.
 */
public final class ValueHolder {

    private final Object value;
    private int mode;

    public ValueHolder(Object value) {
        this.value = value;
    }

    /** The value carried. */
    public Object getValue() {
        return value;
    }

    /** The mode in which the receiver applies the value. */
    public int getMode() {
        return mode;
    }

    /** Sets the mode in which the receiver applies the value. */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
