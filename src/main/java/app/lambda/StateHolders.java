/*
 * Holds one shared ComposeProvider, built once when the class loads.
 */
package app.lambda;

import app.core.ComposeProvider;

public abstract class StateHolders {

    public static final ComposeProvider DEFAULT_STATE = new ComposeProvider(e_2.f);
}
