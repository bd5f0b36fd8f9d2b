package app.globals;

import logging.Logger;

/**
 * The app's one logger (logging.Logger), read when the class loads; all callers share it.
 */
public abstract class Globals
{
	public static final Logger sharedLogger = Logger.getShared();
}
