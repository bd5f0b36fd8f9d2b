/*
 * Declares three distinct singleton StatusKindBase values, created once in the static block; they
 * declare no fields, so only identity separates them.
 */
package app.model;

import app.auth.ui.StatusKindBase;

public final class StatusKind
extends StatusKindBase {
    public static final StatusKind OPTION_ONE;
    public static final StatusKind OPTION_THREE;
    public static final StatusKind OPTION_TWO;

    static {
        StatusKind statusKind;
        OPTION_ONE = statusKind = new StatusKind();
        OPTION_TWO = statusKind = new StatusKind();
        OPTION_THREE = statusKind = new StatusKind();
    }
}
