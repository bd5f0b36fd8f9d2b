/*
 * Holds two mutable long values, input and output, plus a fixed kind that is picked by which
 * constructor runs. The kind decides whether toString describes the pair or falls back to Object's
 * form.
 */
package app.io;

public final class BindPair {
    public long input;
    public long output;
    // Set by the constructor used; only kind 1 has a descriptive toString.
    public final int kind;

    /**
     * Sets kind 2 and leaves input and output at their default 0.
     */
    public BindPair() {
        this.kind = 2;
    }

    @Override 
    public String toString() {
        switch (this.kind) {
            case 1:
                return "BindPair binding input " + this.input + " to output " + this.output;
            default:
                return super.toString();
        }
    }

    public BindPair(long input, long output) {
        this.kind = 1;
        this.input = input;
        this.output = output;
    }

    /**
     * Sets kind 0, so toString gives Object's default text even though input and output are set.
     */
    public BindPair(int i, long input, long output) {
        this.kind = 0;
        this.input = input;
        this.output = output;
    }
}
