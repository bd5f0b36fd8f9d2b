/*
 * Converts Windows tick counts to FileTime by splitting the shifted count into whole seconds and
 * leftover ticks.
 */
package app.filetime;

import java.nio.file.attribute.FileTime;
import java.time.Instant;
import java.util.concurrent.TimeUnit;

public abstract class FileTimes
{
	public static final long NANOS_PER_TICK;

	static
	{
		FileTime.from(Instant.EPOCH);
		NANOS_PER_TICK = TimeUnit.SECONDS.toNanos(1) / 100;
		TimeUnit.MILLISECONDS.toNanos(1);
	}

	// Converts a Windows FILETIME value (100 ns ticks since 1601-01-01) to a FileTime
	public static FileTime fromWindowsTicks(long windowsTicks)
	{
		// NANOS_PER_TICK holds 10,000,000 here. Example: the offset plus 15,000,000 ticks gives 1
		// s and 5,000,000 ticks, so 1.5 s; floorMod keeps the leftover non-negative for times
		// before 1970.
		long x1 = Math.floorDiv(Math.addExact(windowsTicks, -116444736000000000L), NANOS_PER_TICK);
		long x2 = Math.floorMod(Math.addExact(windowsTicks, -116444736000000000L), NANOS_PER_TICK);
		return FileTime.from(Instant.ofEpochSecond(x1, x2 * 100L));
	}
}
