package app.globals;

import app.bootstrap.Loggers;
import app.logging.Logger;

/**
 * One logger is created when the class loads, and all callers share it.
 */
public abstract class Globals
{
	public static final Logger sharedLogger = Loggers.create();
}
