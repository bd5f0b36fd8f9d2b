/*
 * Defines two shared StatusValue instances, primary and secondary, built once at class load.
 */
package app.status2;

import profile.ui.ProfileComposables;

public final class StatusValue extends ProfileComposables {

    public static final StatusValue primary = new StatusValue();
    public static final StatusValue secondary = new StatusValue();

}
