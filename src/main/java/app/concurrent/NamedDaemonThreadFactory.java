/*
 * Creates threads that all carry the same fixed name and the daemon flag chosen at construction.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory
{
	public final String threadName;
	public final boolean daemon;
	
	public NamedDaemonThreadFactory(final String threadName, final boolean daemon)
	{
		this.threadName = threadName;
		this.daemon = daemon;
	}
	
	@Override
	public Thread newThread(Runnable r)
	{
		// The name is not numbered, so several threads from one factory share it.
		final Thread thread = new Thread(r, threadName);
		thread.setDaemon(daemon);
		return thread;
	}
}
