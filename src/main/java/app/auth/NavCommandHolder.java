package app.auth;

import app.auth.routing.NavCommand;

public final class NavCommandHolder
implements AuthEffect {
    /**
     * The navigation command this effect carries; it is set once in the constructor.
     */
    public final NavCommand command;

    public NavCommandHolder(NavCommand navCommand) {
        this.command = navCommand;
    }
}
