package app.device;

import android.content.Context;

import app.system.ResultHelper;

import app.result.ResultFailure;

public final class PackageChecker
{
	public final Context context;
	
	public PackageChecker(Context context)
	{
		this.context = context;
	}
	
	public final boolean isPackageInstalled(String packageName)
	{
		Object o;
		try
		{
			// Flag 1 is GET_ACTIVITIES. Any throw counts as not installed.
			o = context.getPackageManager().getPackageInfo(packageName, 1);
		}
		catch (Throwable e)
		{
			o = ResultHelper.failure(e);
		}
	
		return !(o instanceof ResultFailure);
	}
}
