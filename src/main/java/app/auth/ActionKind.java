/*
 * Declares three distinct singleton AuthAction values, created once in the static block; the class
 * has no fields or equals, so only identity tells them apart.
 */
package app.auth;

public final class ActionKind
implements AuthAction {
    public static final ActionKind ACTION_ONE;
    public static final ActionKind ACTION_THREE;
    public static final ActionKind ACTION_TWO;

    static {
        ActionKind actionKind;
        ACTION_ONE = actionKind = new ActionKind();
        ACTION_TWO = actionKind = new ActionKind();
        ACTION_THREE = actionKind = new ActionKind();
    }
}
