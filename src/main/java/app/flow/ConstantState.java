/*
 * Thirteen distinct ProfileAction values with no fields. With no equals override, each constant
 * equals only itself, so code that receives one tells it apart from the rest by identity.
 */
package app.flow;

public final class ConstantState implements ProfileAction {
    /**
     * Each constant is created once, when the class is first loaded, and the same object is shared
     * by every user.
     */
    public static final ConstantState STATE_A = new ConstantState();
    public static final ConstantState STATE_B = new ConstantState();
    public static final ConstantState STATE_C = new ConstantState();
    public static final ConstantState STATE_D = new ConstantState();
    public static final ConstantState STATE_E = new ConstantState();
    public static final ConstantState STATE_F = new ConstantState();
    public static final ConstantState STATE_G = new ConstantState();
    public static final ConstantState STATE_H = new ConstantState();
    public static final ConstantState STATE_I = new ConstantState();
    public static final ConstantState STATE_J = new ConstantState();
    public static final ConstantState STATE_K = new ConstantState();
    public static final ConstantState STATE_L = new ConstantState();
    public static final ConstantState STATE_M = new ConstantState();
}
